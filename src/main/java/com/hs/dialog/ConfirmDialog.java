/*
 * A yes/no dialog whose message and button listeners are stored in fields. It is added before they
 * are set. setupButtons copies them onto the views once onCreateDialog builds them.
 */
package com.hs.dialog;

import android.app.Dialog;
import android.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.rendavex.R;

/**
 * A yes/no dialog. create shows it at once; the message and listeners set right after it, in the
 * same UI-thread step, are in place before its views are built.
 */
public class ConfirmDialog extends BaseDialog
{
   /**
    * Stays 0 until setMessage is called. setupButtons passes it to setText as a resource id.
    */
   private int messageId;
   private View.OnClickListener positiveListener;
   private View.OnClickListener negativeListener;

   public static ConfirmDialog create( FragmentManager manager )
   {
      ConfirmDialog dialog = new ConfirmDialog();
      // The dialog is already added when the caller gets it back.
      dialog.show( manager );
      return dialog;
   }

   public void setMessage( int messageId )
   {
      this.messageId = messageId;
   }

   public void setPositiveListener( View.OnClickListener listener )
   {
      positiveListener = listener;
   }

   public void setNegativeListener( View.OnClickListener listener )
   {
      negativeListener = listener;
   }

   @Override
   protected boolean needsCaller()
   {
      // The message and listeners live only in fields, so BaseDialog closes a recreated copy.
      return true;
   }

   @Override
   protected int getLayoutId()
   {
      return R.layout.confirm_dialog;
   }

   @Override
   protected void setupButtons( Dialog dialog )
   {
      super.setupButtons( dialog );
      ( ( TextView ) dialog.findViewById( R.id.confirm_message ) ).setText( messageId );
      dialog.findViewById( R.id.btn_yes ).setOnClickListener( positiveListener );
      dialog.findViewById( R.id.btn_no ).setOnClickListener( negativeListener );
   }
}
