package com.melnovio.tracking.sending;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.melnovio.tracking.util.Logger;
import com.melnovio.tracking.util.SdkPreferences;

/**
 * Handles sending events to the tracking backend in the correct order, prioritizing the oldest
 * events.
 */
public class EventDispatcher implements SendListener {


  /** Preferences store for persisted state. */
  private SdkPreferences tracker;

  private Context context;

  /** The queue which is sending events one after another. */
  private EventQueue queue;
  /** Amount of failed attempts to send over time. */
  private int failedCount;
  /** Is there currently an event being sent? */
  private volatile boolean sending;

  private HandlerThread thread;
  private Handler handler;

  /**
   * Constructor.
   *
   * @param tracker Preferences store shared with the SDK.
   */
  public EventDispatcher(SdkPreferences tracker, Context c) {
    this.tracker = tracker;
    this.context = c;
    queue = new EventQueue(this.tracker, this.context);
    // Sets the amount of failed events to 0 if the queue is below capacity
    if (queue.isFull()) {
      try {
        // The failure count is restored only when the persisted queue is full. A missing or
        // unparsable value resets it to 0.
        String failed = tracker.getValue("TMFailedUrlsInARow");
        if (failed != null) {
          failedCount = Integer.valueOf(failed);
        } else {
          this.setFailedCount(0);
        }
      } catch (NumberFormatException ex) {
        this.setFailedCount(0);
      }
    } else {
      setFailedCount(0);
    }
    sending = false;

    thread = new HandlerThread("TMTandlerThread");
    // Daemon, so this thread does not keep the process alive.
    thread.setDaemon(true);
    thread.start();
    handler = new Handler(thread.getLooper());

    // Starts sending events restored from preferences right away.
    sendNext();
  }

  /**
   * Set the amount of failed URLs in a row.
   *
   * @param amount New amount of failed URLs in a row.
   */
  private void setFailedCount(int amount) {
    failedCount = amount;
    tracker.putValue("TMFailedUrlsInARow", String.valueOf(failedCount));
  }

  /**
   * Send the first item on the queue.
   */
  private synchronized void sendNext() {
    // Only one send is in flight at a time, and the oldest event (index 0) always goes first.
    if (!sending && handler != null && queue.size() > 0) {
      sending = true;
      // Instantiates a URLSender with the next URL string to send.
      handler.post(new UrlSender(queue.getEvent(0), this, this.tracker));
    }
  }

  /**
   * Queues an app start event and starts sending.
   */
  public void start() {
    queue.addAppStartEvent();

    sendNext();
  }

  @Override
  public void onSendResult(UrlSender sender, final String url, int result) {
    // The retry cases below re-post the same sender, which resends the same event string with a
    // fresh sendTime.

    switch (result) {
      case 0: // Success.
        Logger.info("Done Sending");
        if (url.contains("TMEvent=14")) {
        }
        tracker.logTrackingEvent(url,
            "Appstart event tracked successfully.",
            "Custom event tracked successfully.");
        // Removal uses the exact event string that was sent; then the next oldest event is
        // started.
        queue.removeEvent(url);
        sending = false;
        sendNext();
        break;
      case 100:
        tracker.logTrackingEvent(url,
            "Appstart event not tracked will retry in 5 minutes.",
            "Custom event not tracked will retry in 5 minutes.");
        // 300000 ms is 5 minutes.
        handler.postDelayed(sender, 300000);
        break;

      case 200: // No host reachable.
        Logger.error("No host reachable at the moment. Maybe device offline? " +
            "Will retry in 5 minutes.");
        handler.postDelayed(sender, 300000);
        break;
      case 1000: // SDK version no longer supported, stop permanently.
        synchronized (this) {
          tracker.markSdkActive();
          queue.clear();
          failedCount = 0;

          // Dropping the handler and quitting the looper ends all sending for this instance.
          handler = null;
          thread.getLooper().quit();
        }
        break;
      default:
        handler.postDelayed(sender, 300000);
    }

    // Failures are counted and persisted only while the queue is full. For example, the 50th such
    // failure flushes all 50 events, resets the count to 0 and cancels pending retries.
    if (result != 0 && queue.isFull()) {
      setFailedCount(failedCount + 1);
      if (failedCount == 50) {
        queue.clear();
        setFailedCount(0);
        handler.removeCallbacksAndMessages(null);
        sending = false;
        Logger.error("Due to permanently failing attempts to send events " +
            "flushing all events, giving up on them."
        );
      }
    }
  }

  public void setReferrer(String referrer) {
    queue.saveReferrer(referrer);
  }

  public void trackCustomEvent(String name, int value, String actionId) {
    queue.addCustomEvent(name, value, actionId);
    // Starts sending if the dispatcher is idle; does nothing while a send is in flight.
    sendNext();
  }

}
