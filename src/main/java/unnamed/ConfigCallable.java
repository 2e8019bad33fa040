/*
 * Callable that loads configuration through the shared ConfigLoader, using the owning request's
 * configName as read when call runs, not at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
   public final ConfigRequest owner;

   public ConfigCallable(ConfigRequest owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      ConfigRequest request = this.owner;
      return ConfigLoader.INSTANCE.load(request.configName);
   }
}
