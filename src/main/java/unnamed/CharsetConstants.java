/*
 * Resolves UTF-8 once at class load and keeps it in `UTF_8`. The static block also looks up
 * UTF-16, UTF-16BE, UTF-16LE, US-ASCII and ISO-8859-1, checks each one for null and then discards
 * it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
   public static final Charset UTF_8;
   /**
    * Volatile so that a charset stored by one thread is seen by others; nothing here assigns it.
    */
   public static volatile Charset cachedEncoderCharset;
   public static volatile Charset cachedDecoderCharset;

   static {
      Charset aCharset = Charset.forName("UTF-8");
      // Throws when the lookup yields null, so the class fails to load rather than exposing a null
      // constant.
      Intrinsics.checkNotNullExpressionValue(aCharset, "forName(...)");
      UTF_8 = aCharset;
      aCharset = Charset.forName("UTF-16");
      Intrinsics.checkNotNullExpressionValue(aCharset, "forName(...)");
      aCharset = Charset.forName("UTF-16BE");
      Intrinsics.checkNotNullExpressionValue(aCharset, "forName(...)");
      aCharset = Charset.forName("UTF-16LE");
      Intrinsics.checkNotNullExpressionValue(aCharset, "forName(...)");
      aCharset = Charset.forName("US-ASCII");
      Intrinsics.checkNotNullExpressionValue(aCharset, "forName(...)");
      aCharset = Charset.forName("ISO-8859-1");
      Intrinsics.checkNotNullExpressionValue(aCharset, "forName(...)");
   }
}
