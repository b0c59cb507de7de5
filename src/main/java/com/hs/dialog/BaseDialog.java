/*
 * The shared base for this package's dialogs. onCreateDialog builds a title-less themed Dialog,
 * sets the subclass's layout and then lets setupButtons style and wire it. Dialogs that get their
 * content from fields close themselves when the system recreates them, because those fields are
 * lost.
 */
package com.hs.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.hs.ui.WindowSetup;
import com.rendavex.R;

/**
 * A dialog in the custom theme whose content is the layout getLayoutId names.
 */
public abstract class BaseDialog extends DialogFragment
{
   /**
    * A layout resource id; onCreateDialog sets it as the dialog's content.
    */
   protected abstract int getLayoutId();

   /**
    * Styles the dialog's views. Subclasses wire their buttons on top.
    */
   protected void setupButtons( Dialog dialog )
   {
      WindowSetup.styleViewGroup( ( ViewGroup ) dialog.getWindow().getDecorView() );
   }

   /**
    * True for a dialog whose caller hands in its content through fields, which are not saved.
    */
   protected boolean needsCaller()
   {
      return false;
   }

   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      // a dialog the system recreates (after a rotation, say) has lost what its caller set: close it
      if ( savedInstanceState != null && needsCaller() )
      {
         // With showsDialog off, the fragment does not call onCreateDialog, so the empty fields
         // are never read. dismiss then removes the fragment.
         setShowsDialog( false );
         dismiss();
      }
   }

   @Override
   public Dialog onCreateDialog( Bundle savedInstanceState )
   {
      Dialog dialog = new Dialog( getActivity(), R.style.Theme_CustomDialog );
      // This must come before setContentView, or Android throws.
      dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
      dialog.setContentView( getLayoutId() );
      // Runs after setContentView so that findViewById inside it finds the layout's views.
      setupButtons( dialog );
      return dialog;
   }

   public void show( FragmentManager manager )
   {
      // Uses the simple class name as the fragment tag, for example "ConfirmDialog".
      show( manager, getClass().getSimpleName() );
   }
}
