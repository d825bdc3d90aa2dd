package com.zennetec.analytics;

import com.zennetec.analytics.internal.configs.ConfigKeys;
import com.zennetec.analytics.internal.utils.JsonSerializable;
import com.zennetec.analytics.internal.utils.StringMatchUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TouchPoint implements JsonSerializable {
  private double pointX;
  private double pointY;
  private float sizeX;
  private float sizeY;

  TouchPoint(double x, double y, float sizeX, float sizeY) {
    this.pointX = x;
    this.pointY = y;
    this.sizeX = sizeX;
    this.sizeY = sizeY;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put(ConfigKeys.decode(""), pointX);
    json.put(StringMatchUtils.decodeString(""), pointY);
    json.put(ConfigKeys.decode(""), sizeX);
    json.put(StringMatchUtils.decodeString(""), sizeY);
    return json;
  }
}
