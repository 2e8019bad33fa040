/*
 * Adapts an ActivityRule into one predicate that tests either an Activity or an Intent, depending
 * on the mode fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.extensions.core.util.function.Predicate;

public final class ActivityRulePredicate implements Predicate {
    public ActivityRulePredicate(ActivityRule rule, int mode) {
        this.mode = mode;
        this.rule = rule;
    }

    public final ActivityRule rule;
    public final int mode;

    @Override
    public final boolean test(Object object) {
        // Mode 0 casts the argument to Activity. Every other mode casts it to Intent, so an
        // argument of the wrong type fails with ClassCastException.
        switch (mode) {
            case 0:
                return EmbeddingAdapter.f(rule, (Activity) object);
            default:
                return EmbeddingAdapter.c(rule, (Intent) object);
        }
    }
}
