/*
 * Strips configured parameter keys from an event's Bundle and records the removed names under
 * "_filteredKey". loadFilterRules rebuilds the two static filters from the app's settings, and
 * filterBundle reads them for each event. Errors go to CrashReporter. Once CrashReporter has
 * recorded a failure for this class or instance, the related work is skipped.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventParamFilter {
  public static final EventParamFilter INSTANCE = new EventParamFilter();
  /**
   * Keys removed from every event's Bundle.
   */
  public static HashSet blockedKeys = new HashSet();
  public static boolean enabled = false;
  /**
   * Maps an event name to a HashSet of keys. For that event, a key is removed if it appears in
   * either this set or blockedKeys.
   */
  public static HashMap keyAllowlists = new HashMap();

  public static final void filterBundle(Bundle bundle, String eventName) {
    if (CrashReporter.crashedObjects.contains(EventParamFilter.class)) {
      return;
    }

    try {
      // A null event name throws NullPointerException here, and the outer catch reports it.
      eventName.getClass();

      // Nothing is done when filtering is disabled, when there is no Bundle, or when there is
      // neither a global key nor an entry for this event.
      if (!enabled ||
            bundle == null ||
            (blockedKeys.isEmpty() && !keyAllowlists.containsKey(eventName))) {
        return;
      }

      JSONArray filteredParamKeys = new JSONArray();

      try {
        HashSet allowlist = (HashSet) keyAllowlists.get(eventName);

        // Iterates over a copy of the key set, because bundle.remove inside the loop would
        // otherwise change the set being walked.
        for (String key : new ArrayList<>(bundle.keySet())) {
          EventParamFilter instance = EventParamFilter.INSTANCE;
          key.getClass();

          if (CrashReporter.crashedObjects.contains(instance)) {
            continue;
          }

          try {
            if (!blockedKeys.contains(key)) {
              if (allowlist == null || allowlist.isEmpty()) {
                continue;
              }
              if (!allowlist.contains(key)) {
                continue;
              }
            }
          } catch (Throwable e) {
            CrashReporter.report(instance, e);
            continue;
          }
          bundle.remove(key);
          filteredParamKeys.put(key);
        }
      } catch (Exception e) {
      }

      // If the loop fails partway, the exception is swallowed, yet keys already removed are still
      // recorded. Example: blockedKeys {a} and keyAllowlists {buy: {b}}, with event buy carrying
      // keys a, b and c, removes a and b and stores ["a","b"].
      if (filteredParamKeys.length() > 0) {
        bundle.putString("_filteredKey", filteredParamKeys.toString());
      }
    } catch (Throwable t) {
      CrashReporter.report(EventParamFilter.class, t);
    }
  }

  /**
   * Both filters are reset to empty before parsing, so a malformed rule leaves only the rules that
   * came before it. When settings are null, the previous filters are kept.
   */
  public final void loadFilterRules() {
    if (CrashReporter.crashedObjects.contains(this)) {
      return;
    }

    try {
      String appId = AppContext.getAppId();
      AppSettings settings = TaskRegistry.querySettings(appId, false);
      if (settings != null) {
        try {
          blockedKeys = new HashSet();
          keyAllowlists = new HashMap();

          JSONArray rules = settings.filterRules;
          if (rules != null && rules.length() != 0) {
            int nbFilters = rules.length();

            for (int i = 0; i < nbFilters; i++) {
              JSONObject jsonObject = rules.getJSONObject(i);
              boolean hasKeys = jsonObject.has("key");
              boolean hasValue = jsonObject.has("value");
              // Rules missing either "key" or "value" are skipped. An empty key replaces the
              // global set, and any other key maps that event to its set. Later duplicates
              // overwrite earlier ones.
              if (hasKeys && hasValue) {
                String ruleKey = jsonObject.getString("key");
                JSONArray values = jsonObject.getJSONArray("value");
                if (values != null) {
                  HashSet keySet = StorageUtils.toStringSet(values);
                  if (keySet != null) {
                    if (ruleKey.equals("")) {
                      blockedKeys = keySet;
                    } else {
                      keyAllowlists.put(ruleKey, keySet);
                    }
                  }
                }
              }
            }
          }
        } catch (Exception e) {
        }
      }
    } catch (Throwable t) {
      CrashReporter.report(this, t);
    }
  }
}
