package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

import android.graphics.Rect;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.ViewHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ActionEvent extends DetectionBroadcast {
   private ActionBroadcastType actionType;
   private Rect bounds;
   private TouchGestureBroadcast gesture;
   private String viewClassName;
   private String viewId;
   private Object viewSource;
   private boolean clickable;

   public ActionEvent(ActionBroadcastType actionType) {
      this.actionType = actionType;
   }

   public ActionEvent(ActionBroadcastType actionType, String source) {
      this.actionType = actionType;
      this.viewSource = source;
   }

   public ActionEvent(ActionBroadcastType actionType, Object source, String className, View view, List<Class<?>> targets) {
      this.actionType = actionType;
      this.viewSource = source;
      this.viewClassName = className;
      this.bounds = ViewHelper.toRect(ViewHelper.measureView(view));
      if (view.getId() != 0) {
         this.viewId = String.valueOf(view.getId());
         this.clickable = ViewHelper.isClickable(view, targets);
      }

   }

   public ActionBroadcastType getActionType() {
      return this.actionType;
   }

   public Rect getBounds() {
      return this.bounds;
   }

   public TouchGestureBroadcast getGesture() {
      return this.gesture;
   }

   public String getSourceName() {
      Object source = this.viewSource;
      if (source == null) {
         return null;
      } else if (source instanceof String) {
         return (String)source;
      } else {
         // Resolve the lazy source once and cache the result
         return (String)(this.viewSource = ((Function0)source).invoke());
      }
   }

   @Override
   public Session getSession() {
      Session session = super.getSession();
      Session result = session;
      if (session == null) {
         TouchGestureBroadcast gesture = this.gesture;
         result = session;
         if (gesture != null) {
            result = gesture.getSession();
         }
      }

      return result;
   }

   @Override
   public long getTimestamp() {
      TouchGestureBroadcast gesture = this.gesture;
      return gesture == null ? super.getTimestamp() : gesture.getTimestamp();
   }

   public String getViewClassName() {
      return this.viewClassName;
   }

   public String getViewId() {
      return this.viewId;
   }

   public boolean isClickable() {
      return this.clickable;
   }

   @Override
   public boolean isValid() {
      TouchGestureBroadcast gesture = this.gesture;
      boolean valid;
      if (gesture != null) {
         valid = gesture.isValid();
      } else {
         valid = super.isValid();
      }

      return valid;
   }

   public void setActionType(ActionBroadcastType actionType) {
      this.actionType = actionType;
   }

   public void setBounds(Rect bounds) {
      this.bounds = bounds;
   }

   public void setClickable(Boolean clickable) {
      this.clickable = clickable;
   }

   public void setGesture(TouchGestureBroadcast gesture) {
      this.gesture = gesture;
   }

   public void setSourceName(String source) {
      this.viewSource = source;
   }

   public void setViewId(String viewId) {
      this.viewId = viewId;
   }
}
