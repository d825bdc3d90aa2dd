package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.GestureState;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.network.EndpointConfig;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;

public final class GestureDispatcher implements TouchListener, GestureDetector.OnGestureListener, TapGestureListener {
   private GestureDetector androidDetector;
   final GestureDetectorLayer owner;
   private TwoPointerGestureTracker pinchTracker;
   private TapDetector tapTracker;

   GestureDispatcher(GestureDetectorLayer owner) {
      this.owner = owner;
      this.pinchTracker = new TwoPointerGestureTracker(this);
      this.tapTracker = new TapDetector(this);
   }

   private void dispatchGesture(GestureType type) {
      if (this.owner.pendingGesture != null) {
         this.owner.pendingGesture.state = GestureState.RECOGNIZED;
         this.owner.pendingGesture.mode = type;
      } else {
         Logger.debug("GestureDetector", (new StringBuilder()).insert(0, ThirdPartyInstanceManager.unscramble("")).append(type).append(EndpointConfig.decodeString("")).toString());
      }
   }

   @Override
   public boolean onDown(MotionEvent event) {
      return false;
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      float deltaY = end.getY() - start.getY();
      float deltaX = end.getX() - start.getX();
      if (Math.abs(deltaX) > Math.abs(deltaY)) {
         if (deltaX > 0.0F) {
            this.dispatchGesture(GestureType.SWIPE_RIGHT);
         } else {
            this.dispatchGesture(GestureType.SWIPE_LEFT);
         }
      } else if (deltaY > 0.0F) {
         this.dispatchGesture(GestureType.SWIPE_DOWN);
      } else {
         this.dispatchGesture(GestureType.SWIPE_UP);
      }

      return false;
   }

   @Override
   public void onLongPress(MotionEvent event) {
   }

   @Override
   public void onTap(MotionEvent event) {
      this.dispatchGesture(GestureType.LONG_PRESS);
   }

   void onTouchEvent(TouchEventBroadcast broadcast) {
      if (!ConfigFlags.geoEnabled.getValue()) {
      } else {
         if (this.androidDetector == null) {
            this.androidDetector = new GestureDetector(ApplicationHolder.getConfigContext(), this);
         }

         this.pinchTracker.handleTouch(broadcast);
         this.androidDetector.onTouchEvent(broadcast.getEvent());
         this.tapTracker.onTouchEvent(broadcast.getEvent());
      }
   }

   @Override
   public void onTouchDown(int distanceChange, short[] pointerTypes, MotionEvent event) {
      GestureType type;
      if (distanceChange >= 0) {
         type = GestureType.SPREAD;
      } else {
         type = GestureType.PINCH;
      }

      this.dispatchGesture(type);
   }

   @Override
   public void onTouchMove(float angle, short[] pointerTypes, MotionEvent event) {
      this.dispatchGesture(GestureType.ROTATE);
   }

   @Override
   public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
      Logger.debug("GestureDetector", String.format(EndpointConfig.decodeString(""), distanceX, distanceY));
      return false;
   }

   @Override
   public void onShowPress(MotionEvent event) {
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      this.dispatchGesture(GestureType.TAP);
      return false;
   }
}
