/*
 * Reading the static Companion field makes the JVM initialize AlbumEditorFragment if needed;
 * invoke always returns Unit.INSTANCE.
 */
package app.account.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WarmupFunction
implements Function0 {
   @Override
   public final Object invoke() {
      AlbumEditorFragment.Companion companion = AlbumEditorFragment.Companion;
      return Unit.INSTANCE;
   }
}
