/*
 * A ValueSupplier whose kind, set once, decides which static ExoPlayer.Builder method get calls
 * with the stored RenderersFactory: 0 calls a, 1 calls f, 2 calls q, and any other value, negative
 * ones included, calls n.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;

public final class ExoPlayerSupplier implements ValueSupplier {
    public final int kind;
    public final RenderersFactory renderersFactory;

    public ExoPlayerSupplier(RenderersFactory renderersFactory, int kind) {
        this.kind = kind;
        this.renderersFactory = renderersFactory;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.a(this.renderersFactory);
            case 1:
                return ExoPlayer.Builder.f(this.renderersFactory);
            case 2:
                return ExoPlayer.Builder.q(this.renderersFactory);
            default:
                return ExoPlayer.Builder.n(this.renderersFactory);
        }
    }
}
