/*
 * Plays a queue of card-dealing animations one after another on the table's two corner images, and
 * listens to them to move the queue along. enqueue stores each animation with an int position in a
 * two-key map. playNext starts the head entry and plays the seat's hand-card sound. onAnimationEnd
 * applies that position as a first or second card, drops the head and calls playNext, so the chain
 * advances only while this object is the animations' listener. count is the queue size at the last
 * enqueue, which fixes where the two halves split.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimationQueue2
  implements Animation.AnimationListener
{
  private int count;
  /**
   * Each entry maps key 0 to the Integer position and key 1 to the Animation; index 0 is the entry
   * now playing.
   */
  private ArrayList<HashMap<Integer, Object>> queue;
  /**
   * Position of the head entry, saved when it starts so onAnimationEnd can apply it after the
   * animation finishes.
   */
  private int position;
  final TableViewHD tableView;

  public AnimationQueue2(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  private void applyShownFrame(int paramInt)
  {
    this.tableView.showFirstCard((byte)paramInt);
  }

  private void applyHiddenFrame(int paramInt)
  {
    this.tableView.showSecondCard((byte)paramInt);
  }

  public void playNext()
  {
    if ((this.queue != null) && (this.queue.size() != 0))
    {
      Animation localAnimation = (Animation)this.queue.get(0).get(Integer.valueOf(1));
      // With count 4, entries run on cornerImageA while 4 or 3 remain (4/2 = 2 < size) and on
      // cornerImageB at 2 or 1.
      this.position = ((Integer)this.queue.get(0).get(Integer.valueOf(0))).intValue();
      // the first half of the queued animations runs on the first corner image, the rest on the second
      if (this.count / 2 < this.queue.size())
        this.tableView.cornerImageA.startAnimation(localAnimation);
      else
        this.tableView.cornerImageB.startAnimation(localAnimation);
      if (this.tableView.playerSeat != null)
        this.tableView.playSound(this.tableView.playerSeat.handCardSound);
    }
  }

  public void enqueue(int paramInt, Animation paramAnimation)
  {
    // The list is created on the first enqueue, and only then are count and position reset to 0.
    if (this.queue == null)
    {
      this.queue = new ArrayList<HashMap<Integer, Object>>();
      this.count = 0;
      this.position = 0;
    }
    HashMap<Integer, Object> localHashMap = new HashMap<Integer, Object>();
    localHashMap.put(Integer.valueOf(0), Integer.valueOf(paramInt));
    localHashMap.put(Integer.valueOf(1), paramAnimation);
    this.queue.add(localHashMap);
    this.count = this.queue.size();
  }

  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.tableView.hideCornerImages();
    if ((this.queue != null) && (this.queue.size() != 0))
    {
      // Checked before the head is removed, so size matches what playNext saw when this entry
      // started and the same half is chosen.
      if (this.count / 2 < this.queue.size())
        applyShownFrame(this.position);
      else
        applyHiddenFrame(this.position);
      this.queue.remove(0);
    }
    // Once the queue is empty playNext does nothing, so the chain ends by itself; initTable still
    // runs after every animation end.
    playNext();
    this.tableView.initTable();
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }
}
