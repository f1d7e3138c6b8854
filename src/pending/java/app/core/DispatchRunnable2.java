/*
 * A Runnable that runs one of three deferred actions, picked by kind, over four untyped fields:
 * closing a submenu and acting on a menu item, preparing and starting an animator, or showing a
 * looked-up message.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object holder;
    public final Object extra;

    /**
     * Each field's real type is set by the kind branch that later casts it, so a kind that does
     * not match the values fails with ClassCastException in run.
     */
    public DispatchRunnable2(Object target, Object payload, Object extra, Object holder, int kind)
   {
      super();
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.extra = extra;
      this.holder = holder;
   }

    /**
     * Always builds kind 0, the only branch that reads holder as a PrefsEditor.
     */
    public DispatchRunnable2(PrefsEditor holder, MenuItemInfo target, MenuItem payload, MenuPresenter extra)
   {
      super();
      this.kind = 0;
      this.holder = holder;
      this.target = target;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final void run()
   {
      switch (kind) {
         case 0:
            PrefsEditor menuBuilder = (PrefsEditor) holder;
            MenuItem itemView = (MenuItem) payload;
            MenuItemInfo subMenu = (MenuItemInfo) target;
            if (subMenu != null)
            {
               ((MenuView) menuBuilder.popup).closing = true;
               subMenu.menu.close(false);
               ((MenuView) menuBuilder.popup).closing = false;
            }

            final boolean isEnabled = itemView.isEnabled();
            // A disabled item, or one with no submenu, gets no action.
            if (isEnabled && itemView.hasSubMenu())
            {
               MenuPresenter presenter = (MenuPresenter) extra;
               presenter.performItemAction(itemView, null, 4);
            }
            break;
         case 1: {
            View view = (View) target;
            CrossRegisterContext context = (CrossRegisterContext) payload;
            ByteArrayPool pool = (ByteArrayPool) extra;
            // The animator starts only after AnimatorOps.prepare has run on the view.
            AnimatorOps.prepare(view, context, pool);
            ValueAnimator anim = (ValueAnimator) holder;
            anim.start();
            break;
         }
         default:
            // Every kind other than 0 or 1 lands here; any failure in the lookup or the message is
            // logged and not rethrown.
            try
            {
               Toaster.showMessage((Context) target, ((ConfigHolder) payload).texts.find((String) extra), (String) holder);
            }
            catch (final Throwable cause)
            {
               AuthUtils.logStackTrace(cause);
            }
            break;
      }
   }
}
