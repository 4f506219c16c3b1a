package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queues seat animations and plays them one after another.
 */
public class AnimationQueue implements Animation.AnimationListener {
   final TableView tableView;
   private ArrayList<HashMap<Integer, Object>> queue;

   /** Seat index of the animation currently playing. */
   private int slot;

   /** Queue size after the last enqueue; compared with the current size to choose the seat view. */
   private int total;

   public AnimationQueue(TableView tableView) {
      this.tableView = tableView;
   }

   /** Applies the post-animation seat state to the left seat group. */
   private void updateLeftSeat(int seat) {
      this.tableView.showFirstCard((byte)seat);
   }

   /** Applies the post-animation seat state to the right seat group. */
   private void updateRightSeat(int seat) {
      this.tableView.showSecondCard((byte)seat);
   }

   /** Starts the first animation in the queue on the appropriate seat image. */
   public void playNextAnimation() {
      if(this.queue != null && this.queue.size() != 0) {
         // Each queue entry maps key 0 to the seat index and key 1 to the Animation.
         Animation anim = (Animation)((HashMap<Integer, Object>)this.queue.get(0)).get(1);
         this.slot = ((Integer)((HashMap<Integer, Object>)this.queue.get(0)).get(0)).intValue();
         // The first half of the queued batch animates the left seat image, the rest the right one
         if(this.total / 2 < this.queue.size()) {
            this.tableView.leftSeatImage.startAnimation(anim);
         } else {
            this.tableView.rightSeatImage.startAnimation(anim);
         }

         // Table state is reapplied each time an animation starts, but only when tableInfo exists.
         if(this.tableView.tableInfo != null) {
            this.tableView.updateChatCount(this.tableView.tableInfo.handCardSound);
         }
      }
   }

   /**
    * Adds an animation for the given seat index to the queue.
    */
   public void enqueue(int index, Animation animation) {
      // Created on first use; total and slot are reset only then, not when the queue empties.
      if(this.queue == null) {
         this.queue = new ArrayList<HashMap<Integer, Object>>();
         this.total = 0;
         this.slot = 0;
      }

      HashMap<Integer, Object> item = new HashMap<Integer, Object>();
      item.put(Integer.valueOf(0), Integer.valueOf(index));
      item.put(Integer.valueOf(1), animation);
      this.queue.add(item);
      // total tracks the latest size, so enqueuing during playback moves the left/right split.
      this.total = this.queue.size();
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.tableView.refreshSections();
      if(this.queue != null && this.queue.size() != 0) {
         // Same split as playNextAnimation, checked before the head is removed: with total 4,
         // sizes 4 and 3 update left, 2 and 1 right.
         if(this.total / 2 < this.queue.size()) {
            this.updateLeftSeat(this.slot);
         } else {
            this.updateRightSeat(this.slot);
         }

         // The finished head is removed before the next animation starts.
         this.queue.remove(0);
      }

      // Each end advances the queue, so playback chains only through this callback; on an empty
      // queue nothing plays but resetAllViews still runs.
      this.playNextAnimation();
      this.tableView.resetAllViews();
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
