package com.rendavex.gameui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hs.ui.WindowSetup;
import com.rendavex.AppState;
import com.rendavex.R;
import com.rendavex.engine.Board;
import com.rendavex.engine.Game;
import com.rendavex.engine.Position;

// a view in which the game is rendered in
public class GraphicView extends View {

    // whether the cells we can move to are highlighted with a "?"
    public static boolean showHints = false;
    // whether numbers are colored by their move
    public static boolean colorNumbers = true;

    // the game that interacts with this game view. this view class
    // simply paints the game
	private Game game;

    // paints for text, cell, and any alerts
	private final Paint textPaint, cellPaint, alertPaint;

	// normal constructor
	public GraphicView(Context context, AttributeSet attrs) {
		super(context, attrs);

        // instantiate Paint object and set its properties
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Align.CENTER);
		// textPaint is shared by the HUD and the board, so each drawing step resets its alignment,
		// size and colour before use.
		textPaint.setTextSize(AppState.textSize);
		textPaint.setTypeface(WindowSetup.typeface);

		// instantiate Paint object and set its properties
		cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cellPaint.setColor(Color.LTGRAY);

		// instantiate Paint object and set its properties
		alertPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		alertPaint.setColor(Color.RED);
		alertPaint.setTextAlign(Align.CENTER);
		alertPaint.setTextSize(AppState.textSize * 2);
		alertPaint.setTypeface(WindowSetup.typeface);

        // view is focusable
		setFocusable(true);
	}

    // draw the game
	private void drawContent(Canvas canvas) {
	    // if game or canvas does not exist, abort
		if(canvas == null || game == null)
			return;

		// draws the board
		drawBoard(canvas);

		// draws the heads-up elements, i. e. the elapsed time, score, etc
		drawHud(canvas);
	}

	// draws the head-up display
	private void drawHud(Canvas canvas) {
	    // text offsets
		float xOffset = AppState.density * 10;
		float yOffset = 24 * AppState.density;

        // drawing the text. first, align it to the left
		textPaint.setTextAlign(Align.LEFT);
		textPaint.setTextSize(AppState.textSize);

		// draw "Score"
		String scoreText =
			getContext().getString(R.string.score);
		canvas.drawText(scoreText, xOffset, yOffset, textPaint);

		// draw the score in its color
		textPaint.setColor(game.currentColor());
		int moveCount = game.getMoveCount();
		canvas.drawText(" "  + moveCount, xOffset + textPaint.measureText(scoreText), yOffset, textPaint);


		// draw elapsed time
		textPaint.setColor(Color.BLACK);
		String timeText = game.getTimeText();
		// The time is placed at a fixed 50 dp from the right edge.
		canvas.drawText(timeText, AppState.screenWidth - 50 * AppState.density, yOffset, textPaint);


	}

	// draws the actual board
	private void drawBoard(Canvas canvas) {
        // dimensions of the cell
		float cellWidth = AppState.cellWidth;

        // state of the board
		Board board = game.getBoard();

        // coordinates to draw from
		canvas.save();
		// The offset matches Game.toPosition and Position.distanceTo, so drawn cells line up with
		// touch targets.
		canvas.translate(AppState.padding, AppState.boardTop);
		float xStart = 0;
		float yStart = 0;
		float xEnd = 0;
		float yEnd = 0;

        // if the game is paused, paint over the whole board
		if(game.isPaused()) {
			cellPaint.setColor(AppState.shadowColor);
			canvas.drawRect(xStart, yStart, xStart + 10*cellWidth, yStart + 10*cellWidth, cellPaint);
		}
		else {
			cellPaint.setColor(AppState.shadowColor);
			textPaint.setTextSize(AppState.textSize);
			textPaint.setTextAlign(Align.CENTER);

            // highlight the cells we can move to
			if(showHints)
			{
				for(Position p : board.getMoves()) 
				{
					xStart = p.getX() * cellWidth;
					yStart = p.getY() * cellWidth;
					xEnd = (p.getX() + 1) * cellWidth;
					yEnd = (p.getY() + 1) * cellWidth;

					// paint the cells that we can move to in a distinct color
					canvas.drawRect(xStart, yStart, xEnd, yEnd, cellPaint);

				    // obtain the coordinates of the center of the rect we are
				    // writing in
					xStart = p.getX()*cellWidth + cellWidth/2;
					// The baseline is top + (cellWidth - ascent) / 2, and ascent is negative. With
					// cellWidth 40 and ascent -20, the text sits at top + 30, centred vertically.
					yStart = p.getY()*cellWidth + cellWidth - (textPaint.getFontMetrics().ascent + cellWidth)/2;

					// write out "?" in the rect
					canvas.drawText("?", xStart, yStart, textPaint);
				}
			}

			textPaint.setColor(Color.BLACK);

            // now, go through all cells in the board
			for(int i = 0; i < 10; i++)
				for(int j = 0; j < 10; j++) {
				    // if the cell is not empty and we are not sitting in it...
					int cellValue = board.cellValue(i, j);
					// The cell holding the current move number is skipped because the droid and
					// its number are drawn there instead.
					if(cellValue != -1 && cellValue != game.getMoveCount()) {

                        // location to fill in
						xStart = i*cellWidth + cellWidth/2;
						yStart = j*cellWidth + cellWidth - (textPaint.getFontMetrics().ascent + cellWidth)/2;

                        // color the number by its move
						if(colorNumbers)
							textPaint.setColor(game.colorForMove(cellValue));

						canvas.drawText("" + cellValue, xStart, yStart, textPaint);
					}
				}

            // if we are currently sitting on the board, draw the little Android
            // droid representing us
			if(board.getPosition() != null)
			{
				// DroidDrawable.load must have run before the first draw with a position.
				DroidDrawable.image.setBounds((int)(board.getPosition().getX() * cellWidth),
					(int)(board.getPosition().getY() * cellWidth),
					(int)(board.getPosition().getX() * cellWidth + cellWidth),
					(int)(board.getPosition().getY() * cellWidth + cellWidth));
				DroidDrawable.image.draw(canvas);
				
				textPaint.setColor(Color.BLACK);
				// The half size carries over to the next frame until drawHud sets the size again.
				textPaint.setTextSize(AppState.textSize / 2f);
				canvas.drawText("" + board.getMoveCount(),
									board.getPosition().getX() * cellWidth + cellWidth/2,
									board.getPosition().getY()*cellWidth + cellWidth - (textPaint.getFontMetrics().ascent + cellWidth)/2,
									textPaint);
			}
		}

        // draw the vertical lines for the board
		textPaint.setColor(Color.BLACK);
		// Eleven lines bound the ten columns; the loop below does the same for rows.
		for(int i = 0; i < 11; i++) {
			canvas.drawLine(i * cellWidth, 0, i * cellWidth, 10*cellWidth, textPaint);
		}
        // draw the horizontal lines for the board
		for(int i = 0; i < 11; i++) {
			canvas.drawLine(0, i * cellWidth, 10*cellWidth, i * cellWidth, textPaint);
		}

        // if paused, draw pause indicator
		if(game.isPaused()) {
			String paused = getContext().getString(R.string.game_paused);

			xStart = 5 * cellWidth;
			// The text is centred in the cell at (5,5) using textPaint metrics, but drawn with
			// alertPaint.
			yStart = 5*cellWidth + cellWidth - (textPaint.getFontMetrics().ascent + cellWidth)/2;
			canvas.drawText(paused, xStart, yStart, alertPaint);
		}

        // is the game over?
		if(game.isOver()) {
			cellPaint.setColor(AppState.shadowColor);
			// The shade is drawn after the grid lines, so it covers them too.
			canvas.drawRect(0, 0, 10*cellWidth, 10*cellWidth, cellPaint);

			String gameOver = getContext().getString(R.string.game_over);
			xStart = 5 * cellWidth;
			yStart = 5*cellWidth + cellWidth - (textPaint.getFontMetrics().ascent + cellWidth)/2;
			canvas.drawText(gameOver, xStart, yStart, alertPaint);
		}

		canvas.restore();
	}

    // each frame draws itself
	@Override
	protected void onDraw(Canvas canvas) {
		drawContent(canvas);
	}

    // informs the system about the view width and height
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	// The measure specs are ignored: the view always takes the full screen width and ten cells
    	// plus the top gap in height.
    	setMeasuredDimension(AppState.screenWidth, (int)(AppState.cellWidth * 10 + AppState.boardTop));
    }

    // touching the view
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // handle the touch when the finger is lifted
		if(event.getAction() == MotionEvent.ACTION_UP) {

		    // attempt to move to wherever the user touched
			game.onTouch(event.getX(), event.getY());

			// refresh the GUI
			invalidate();
		}

		// return true to notify the system that we handled the event
		return true;
	}

    // sets the game for this view
	public void setGame(Game g) {
		game = g;
	}

}
