/*
 * Back-press handler, created enabled, that passes every back press dispatched to it straight to
 * the Flutter fragment's onBackPressed.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import io.flutter.embedding.android.FlutterFragment;

public final class BackPressCallback
  extends OnBackPressedCallback
{
  public final FlutterFragment flutterFragment;
  
  public BackPressCallback(FlutterFragment fragment)
  {
    super(true);
    this.flutterFragment = fragment;
  }
  
  @Override
  public final void handleOnBackPressed()
  {
    this.flutterFragment.onBackPressed();
  }
}
