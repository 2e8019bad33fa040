/*
 * Close listener that, when a forwarding image proxy is closed, calls one of two
 * ImageProcessingUtil methods with the two images captured at construction plus the image being
 * closed.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
   // Selects which processing callback runs once the image is closed.
   public final int kind;
   public final ImageProxy firstImage;
   public final ImageProxy secondImage;

   public ImageCloseListener(ImageProxy firstImage, ImageProxy secondImage, int kind) {
      this.kind = kind;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
   }

   @Override
   public final void onImageClose(ImageProxy image) {
      switch (this.kind) {
         case 0:
            ImageProcessingUtil.b(this.firstImage, this.secondImage, image);
            return;
         // Any kind other than 0, not only 1, takes this branch.
         default:
            ImageProcessingUtil.a(this.firstImage, this.secondImage, image);
            return;
      }
   }
}
