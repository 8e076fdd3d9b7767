package unnamed;

import java.util.ArrayList;

/**
 * Receives named events.
 */
public interface EventCallback {
  /**
   * @param name The name of the event
   * @param eventValues Values passed with the event
   */
  public void onEvent(String name, ArrayList eventValues);
}
