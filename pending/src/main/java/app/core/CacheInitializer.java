/*
 * Creates the core's cache buffer from the request config's string source the first time it runs,
 * and leaves an existing buffer untouched on later runs.
 */
package app.core;

import app.buffer.CacheBuffer;
import app.config.RequestConfig;
import app.transport.StringSource;

public final class CacheInitializer implements Runnable {
   public final Core core;
   public CacheInitializer(Core core) {
      this.core = core;
   }
   @Override
   public final void run() {
      if (this.core.cacheBuffer == null) {
         StringSource<String> stringSource = ((RequestConfig)this.core.transport).stringSource;
         this.core.cacheBuffer = new CacheBuffer(stringSource);
      }
   }
}
