package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
   public static final Charset UTF_8;
   /**
    * Volatile, so a charset cached by one thread is seen by other threads.
    */
   public static volatile Charset cachedEncoderCharset;
   public static volatile Charset cachedDecoderCharset;

   static {
      Charset aCharset = Charset.forName("UTF-8");
      NullChecks.checkNotNullValue(aCharset, "forName(...)");
      UTF_8 = aCharset;
      // Only UTF-8 is kept. The other lookups make class loading fail if any of these charsets is
      // missing.
      aCharset = Charset.forName("UTF-16");
      NullChecks.checkNotNullValue(aCharset, "forName(...)");
      aCharset = Charset.forName("UTF-16BE");
      NullChecks.checkNotNullValue(aCharset, "forName(...)");
      aCharset = Charset.forName("UTF-16LE");
      NullChecks.checkNotNullValue(aCharset, "forName(...)");
      aCharset = Charset.forName("US-ASCII");
      NullChecks.checkNotNullValue(aCharset, "forName(...)");
      aCharset = Charset.forName("ISO-8859-1");
      NullChecks.checkNotNullValue(aCharset, "forName(...)");
   }
}
