package com.zennetec.analytics.internal.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide registry of named {@link LatencyTimer} counters.
 */
public final class CounterRegistry {

	private static CounterRegistry instance;
	
	public static synchronized CounterRegistry getInstance() {
		if (instance == null) {
			instance = new CounterRegistry();
		}
		
		return instance;
	}
	
	private HashMap<String, LatencyTimer> counters = new HashMap<>();
	
	private CounterRegistry() {}
	
	public static JSONObject toJson(HashMap<String,LatencyTimer> counters) throws JSONException {
		
		JSONObject json = new JSONObject();
		for (Map.Entry<String,LatencyTimer> e : counters.entrySet()) {
			int avg = e.getValue().getAverage();
			if (avg >= 0) {
				json.put(e.getKey(), avg);
			}
		}
		
		return json;
	}
	
	public synchronized void clear() {
		synchronized (this.counters) {
			counters.clear();
		}
	}
	
	public HashMap<String,LatencyTimer> takeAll(boolean clear) {
		HashMap<String,LatencyTimer> toRet = counters;
		
		if (clear) {
			synchronized (toRet) {
				counters = new HashMap<>();
			}
		}
		
		return toRet;
	}
	public LatencyTimer getCounter(String name) {
		LatencyTimer timer;
		
		synchronized (this.counters) {
			timer = counters.get(name);
			if (timer == null) {
				timer = new LatencyTimer(name);
				counters.put(name, timer);
			}
		}
		
		return timer;
	}
}
