/*
 * Holds a name and a HashMap of attributes, keeping the map reference as given.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedParams {
   public final HashMap attributes;
   public final String name;

   public KeyedParams(String name, HashMap attributes) {
      this.name = name;
      this.attributes = attributes;
   }
}
