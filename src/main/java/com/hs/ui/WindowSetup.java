/*
 * Walks a view tree and gives every button and text view the shared typeface, with buttons in
 * bold. Activities call apply after setContentView, and dialogs style their decor view.
 */
package com.hs.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class WindowSetup
{
   /**
    * The platform's sans-serif face, shared by every styled view and the game board.
    */
   public static Typeface typeface = Typeface.SANS_SERIF;

   /**
    * Styles the views of the activity's layout, so it runs after setContentView.
    */
   public static void apply( Activity activity )
   {
      styleViewGroup( ( ViewGroup ) activity.findViewById( android.R.id.content ) );
   }

   public static void styleViewGroup( ViewGroup group )
   {
      // Depth first; an empty group does nothing.
      for ( int i = 0; i < group.getChildCount(); i++ )
      {
         View child = group.getChildAt( i );
         if ( child instanceof ViewGroup )
         {
            styleViewGroup( ( ViewGroup ) child );
         }
         else if ( child instanceof Button )
         {
            styleButton( ( Button ) child );
         }
         else if ( child instanceof TextView )
         {
            styleTextView( ( TextView ) child );
         }
      }
   }

   public static void styleButton( Button button )
   {
      button.setTypeface( typeface, Typeface.BOLD );
   }

   public static void styleTextView( TextView view )
   {
      view.setTypeface( typeface );
   }
}
