package com.melnovio.tracking.sending;

import android.content.Context;

import com.melnovio.tracking.util.Logger;
import com.melnovio.tracking.util.SdkPreferences;

import java.util.Vector;

/**
 * Holds (serialized) events still to be sent.
 */
public class EventQueue {

  /** Preferences store the events are persisted in. */
  private SdkPreferences tracker;
  /** Builder to use for events. */
  private RequestBuilder requestBuilder;

  /** Current list of serialized events to send. */
  private Vector<String> events;

  private Context context;

  public EventQueue(SdkPreferences tracker, Context context) {
    this.tracker = tracker;
    this.context = context;
    requestBuilder = new RequestBuilder(this.tracker, this.context);
    // Restored from preferences, so events outlive a restart until they are sent or cleared.
    events = tracker.getList("TMPersistedURLS");
    for (String url : events) {
      // A single event without this SDK version discards the whole persisted queue, not just that
      // entry.
      if (!url.contains("SDKVersion=1.6.3")) {
        clear();
        Logger.debug("Found old events, discarding them.");
        break;
      }
    }
  }

  /**
   * Every add is written straight to preferences. At 50 events new ones are dropped and older ones
   * kept.
   */
  private void enqueue(String url) {
    synchronized (this) {
      if (!isFull()) {
        events.add(url);
        persist();
      } else {
        Logger.warn("Discarding Event, queue has max 50 events and is full.");
      }
    }
  }

  private void persist() {
    Logger.info("Currently " + size() + " Events in the Queue");
    tracker.putList("TMPersistedURLS", events);
  }


  public String getEvent(int index) {
    // An index past the end returns null instead of throwing; a negative index still throws.
    return index < size() ? events.elementAt(index) : null;
  }


  /**
   * Adds an app start event to the queue, including stored referral data if there is any.
   */
  public void addAppStartEvent() {
    synchronized (this) {
      // The stored referrer is cleared once used, so only the next app start carries it.
      String referralData = tracker.getValue("TMStoredReferrrerData");
      String builtEvent;
      if (referralData != null && !referralData.equals("")) {
        Logger.info("Creating app start event with referral data.");
        builtEvent = requestBuilder.buildReferralStartParams(referralData);
        tracker.putValue("TMStoredReferrrerData", "");
      } else {
        Logger.info("Creating app start event.");
        builtEvent = requestBuilder.buildAppStartParams();
      }
      enqueue(builtEvent);
    }
  }

  public void saveReferrer(String referrer) {
    tracker.putValue("TMStoredReferrrerData", referrer);
    Logger.info("Saving broadcast data. Will be added to the next app start event");
  }

  /**
   * Adds a custom event to the queue.
   *
   * @param name Name of the custom event.
   * @param value Value of the custom event (integer).
   * @param actionId Sub ID of the custom event.
   */
  public void addCustomEvent(String name, int value, String actionId) {
    synchronized (this) {
      enqueue(requestBuilder.buildCustomEventParams(name, value, actionId));
      Logger.info("Creating custom event " + name + " with value " + value + " and sub id " + actionId);
    }
  }

  public int size() {
    return events.size();
  }

  public void removeEvent(String event) {
    // Vector.remove(Object) removes only the first equal entry, then the list is persisted.
    if (events.contains(event)) {
      synchronized (this) {
        Logger.debug("Deleting event: " + event);
        events.remove(event);
        persist();
      }
    } else {
      Logger.debug("Event to delete not found.");
    }
  }

  public boolean isFull() {
    // Capacity is 50. Both enqueue and the dispatcher's failure counting depend on this check.
    return events.size() >= 50;
  }

  public void clear() {
    synchronized (this) {
      events.clear();
      persist();
    }
  }
}
