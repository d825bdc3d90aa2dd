package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.utils.Clock;

public final class TwoPointerGestureTracker {
   private static final int INVALID_POINTER_ID = -1;
   private boolean hasGesture;
   private TouchListener listener;
   private int primaryPointerId;
   private int secondaryPointerId;
   private short firstDownType;
   private short secondDownType;
   private short[] pointerTypes;
   private float prevX1;
   private float prevX2;
   private float prevY1;
   private float prevY2;
   private float startX1;
   private float startX2;
   private float startY1;
   private float startY2;

   public TwoPointerGestureTracker(TouchListener listener) {
      this.listener = listener;
      this.primaryPointerId = -1;
      this.secondaryPointerId = -1;
   }

   // Angle in degrees between the two pointer lines, normalized to [-180, 180]
   private float angleDelta(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
      float angle;
      for(angle = (float)Math.toDegrees((double)((float)Math.atan2((double)(y1 - y2), (double)(x1 - x2)) - (float)Math.atan2((double)(y3 - y4), (double)(x3 - x4)))) % 360.0F; angle < -180.0F; angle += 360.0F) {
      }

      while(angle > 180.0F) {
         angle -= 360.0F;
      }

      return angle;
   }

   private int distance(float x1, float y1, float x2, float y2) {
      x1 -= x2;
      y1 -= y2;
      return (int)Math.sqrt((double)(x1 * x1 + y1 * y1));
   }

   public void handleTouch(TouchEventBroadcast broadcast) {
      MotionEvent event = broadcast.getEvent();
      switch(event.getActionMasked()) {
      case 0:
         this.hasGesture = false;
         this.primaryPointerId = event.getPointerId(event.getActionIndex());
         this.firstDownType = broadcast.iterator().next().getDownId();
         return;
      case 1:
         if (this.hasGesture) {
            float angle = this.angleDelta(this.startX2, this.startY2, this.startX1, this.startY1, this.prevX2, this.prevY2, this.prevX1, this.prevY1);
            int startDistance = this.distance(this.startX1, this.startY1, this.startX2, this.startY2);
            int distanceChange = (int)Clock.normalize(this.distance(this.prevX1, this.prevY1, this.prevX2, this.prevY2) - startDistance);
            if (this.listener != null) {
               if (Math.abs(angle) > 30.0F) {
                  this.listener.onTouchMove(angle, this.pointerTypes, event);
               }

               if (Math.abs(distanceChange) > 40) {
                  this.listener.onTouchDown(distanceChange, this.pointerTypes, event);
               }
            }
         }

         this.primaryPointerId = INVALID_POINTER_ID;
         return;
      case 5:
         if (this.secondaryPointerId == INVALID_POINTER_ID && this.primaryPointerId != INVALID_POINTER_ID) {
            this.secondaryPointerId = event.getPointerId(event.getActionIndex());
            this.secondDownType = broadcast.iterator().next().getDownId();
            this.startX1 = event.getX(event.findPointerIndex(this.primaryPointerId));
            this.startY1 = event.getY(event.findPointerIndex(this.primaryPointerId));
            this.startX2 = event.getX(event.findPointerIndex(this.secondaryPointerId));
            this.startY2 = event.getY(event.findPointerIndex(this.secondaryPointerId));
            return;
         }
         break;
      case 6:
         int pointerId = event.getPointerId(event.getActionIndex());
         if (pointerId == this.primaryPointerId || pointerId == this.secondaryPointerId) {
            this.pointerTypes = new short[]{this.firstDownType, this.secondDownType};
            this.hasGesture = true;
            this.prevX1 = event.getX(event.findPointerIndex(this.primaryPointerId));
            this.prevY1 = event.getY(event.findPointerIndex(this.primaryPointerId));
            this.prevX2 = event.getX(event.findPointerIndex(this.secondaryPointerId));
            this.prevY2 = event.getY(event.findPointerIndex(this.secondaryPointerId));
            this.secondaryPointerId = INVALID_POINTER_ID;
            this.primaryPointerId = INVALID_POINTER_ID;
            return;
         }
      }

   }
}
