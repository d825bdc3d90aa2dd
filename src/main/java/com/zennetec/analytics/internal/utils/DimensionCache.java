package com.zennetec.analytics.internal.utils;

import android.view.Display;

import com.zennetec.analytics.Dimension;

public final class DimensionCache {

	private static final int CACHE_MILLIS = 500;
	private long screenTime;
	private long displayTime;
	private long dimensionsTime;
	private ConfigState rotation;
	private Dimension[] dimensions = new Dimension[2];
	
	DimensionCache() {
		dimensions[0] = new Dimension();
		dimensions[1] = new Dimension();
	}
	
	private void refreshDisplay() {
		Display display = Clock.getDefaultDisplay();
		rotation = Clock.getRotationState(display);
		
		Clock.fillDimension(dimensions[1], display, Clock.isLandscape(rotation));
		
		displayTime = screenTime = Clock.nowMillis();
	}
	
	public Dimension[] getDimensions(boolean fresh) {
		// Refresh when forced or when the cached value is older than CACHE_MILLIS.

		if (fresh || Clock.nowMillis() - dimensionsTime > CACHE_MILLIS) {
			refreshDimensions();
		}

		return this.dimensions;
	}

	public ConfigState getRotation(boolean fresh) {
		
		// Refresh when forced or when the cached value is older than CACHE_MILLIS.
		if (fresh || Clock.nowMillis() - screenTime > CACHE_MILLIS) {
			refreshRotation();
		}
		
		return this.rotation;
	}

	/**
	 * 
	 * @param fresh
	 * @return Returns a reference to the cached display dimension.
	 */
	public Dimension getDisplayDimension(boolean fresh) {
		if (fresh || Clock.nowMillis() - displayTime > CACHE_MILLIS) {
			refreshDisplay();
		}
		
		return this.dimensions[1];
	}

	

	public void refreshDimensions() {
		Display display = Clock.getDefaultDisplay();
		this.rotation = Clock.getRotationState(display);

		Clock.fillDimensions(dimensions, display, this.rotation);

		this.dimensionsTime  = this.displayTime = this.screenTime = Clock.nowMillis();
	}

	public ConfigState getCurrentRotation() {
		return this.getRotation(false);
	}

	void refreshRotation() {
		this.rotation = Clock.getRotationState(Clock.getDefaultDisplay());

		this.screenTime = Clock.nowMillis();
	}

	public Dimension[] getCachedDimensions() {
		return this.getDimensions(false);
	}
	boolean isLandscape(boolean fresh) {
		return Clock.isLandscape(this.getRotation(fresh));
	}
	public Dimension getDisplaySize() {
		return this.getDisplayDimension(false);
	}


}
