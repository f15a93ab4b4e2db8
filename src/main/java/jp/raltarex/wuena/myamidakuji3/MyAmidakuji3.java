/*
 * Draws a random ladder lottery on every redraw and, when a run is armed, traces the path down
 * from the third of ten vertical lines, counts at which bottom position it ends and shows those
 * counts as a bar chart. onDraw rebuilds the ladder from scratch each time: it places 50 distinct
 * rungs, collects their heights per vertical line in yy, sorts each column, then walks the path
 * using the sorted heights. A touch arms the next trace through flag. The redraw counter caunt
 * makes draws six to seventy-five arm and queue another draw by themselves, so a long series of
 * traces runs unattended. All state lives in fields shared by onDraw and onTouchEvent.
 */
package jp.raltarex.wuena.myamidakuji3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// あみだくじで本当に公平なのか統計的に確認
public class MyAmidakuji3 extends View {

	int count;
	int flag1;  // 1ならy座標は10の倍数（右向き）、2なら10の倍数+5（左向き）
	/**
	 * Loop index shared by the loops in onDraw and onTouchEvent, except the frame loop, which
	 * declares its own i; the rung loop steps it back by one to retry a rejected rung.
	 */
	int i;
	int j;
	/**
	 * Besides serving as a loop index, k is the row cursor into yy while the path is traced.
	 */
	int k;
	/**
	 * Canvas x of the vertical line the trace is on; kept equal to 140 + (p - 1) * 50, so p 3
	 * gives 240.
	 */
	int kx;
	/**
	 * Height of the last rung the trace crossed; only rungs strictly lower on screen (larger y)
	 * can be taken next.
	 */
	int mini;
	/**
	 * 1-based column of the current vertical line, used as the second index of yy.
	 */
	int p;
	int r;
	double r1;
	double r2;
	int tt;
	int xx;
	/**
	 * Loaded once in init; drawn only when decoding succeeded and it is non-null.
	 */
	private Bitmap bitmap1 = null;

	/**
	 * Start marker position in layout coordinates; px equals the x at which the trace starts.
	 */
	int px=240, py=120;
	/**
	 * 1 means the next onDraw traces the path; the trace sets it back to 0 when it reaches the
	 * bottom.
	 */
	int flag=0;
	/**
	 * Set to 1 when the rung just chosen has the same gap and height as an earlier one; cleared
	 * after the retry.
	 */
	int flag2=0;
	/**
	 * 99 ends the inner scan after one move, either a rung crossed or the bottom reached.
	 */
	int flag3=0;
	/**
	 * 99 ends the whole trace.
	 */
	int flag4=0;
	/**
	 * 1 after an automatic series has finished; the next touch then clears the counts instead of
	 * arming a trace.
	 */
	int flag5=0;
	int ct=0;  // 引いた横線の数
	int[] x = new int[50+1];  // 横線の左端のx座標
	int[] y = new int[50+1];  // 横線のy座標
	/**
	 * 20 rows suffice: a line touches only its two neighbouring gaps, each with at most 10
	 * distinct heights. Rows left unfilled stay 0.
	 */
	int[][] yy = new int[20+1][10+1];  // 縦線ごとの横線のy座標

	// カウント用
	int  caunt=0;
	/**
	 * Hit counts per bottom position, b1 for x 140 through b10 for x 590; they persist across
	 * redraws and are cleared by the constructors and by a touch after a series.
	 */
	int b1,b2,b3,b4,b5,b6,b7,b8,b9,b10;
	int k1,k2,k3,k4,k5,k6,k7,k8,k9,k10;

	/**
	 * All three constructors zero the counters and load the marker bitmap in the same way.
	 */
	public MyAmidakuji3(Context context) {
		super(context);
		b1=b2=b3=b4=b5=b6=b7=b8=b9=b10=0;
		k1=k2=k3=k4=k5=k6=k7=k8=k9=k10=0;
		init(context);
	}

	public MyAmidakuji3(Context context, AttributeSet attrs) {
		super(context, attrs);
		b1=b2=b3=b4=b5=b6=b7=b8=b9=b10=0;
		k1=k2=k3=k4=k5=k6=k7=k8=k9=k10=0;
		init(context);
	}

	public MyAmidakuji3(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		b1=b2=b3=b4=b5=b6=b7=b8=b9=b10=0;
		k1=k2=k3=k4=k5=k6=k7=k8=k9=k10=0;
		init(context);
	}

	/**
	 * decodeResource returns null when the image can't be decoded, which is why onDraw checks
	 * bitmap1 before drawing it.
	 */
	private void init(Context context) {
		bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.tama);
	}


	/**
	 * Each call repaints the whole screen and builds a new random ladder; the trace and the
	 * counting run only when flag is 1.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();

		canvas.drawColor(Color.WHITE);  // 画面の消去

		//// 画面説明のスペース表示
		//　全体・枠・枠線
		paint.setColor(Color.BLUE);
		// Alpha is set after setColor because setColor replaces the alpha as well; this makes the
		// panel fill translucent.
		paint.setAlpha(50);  // 透明度
		// Every coordinate is offset by getWidth()/2 - 360 and getHeight()/2 - 600, which centers
		// a 720 by 1200 layout in the view; this panel spans 20..700 by 10..1190 of it.
		canvas.drawRect(getWidth() / 2 - 360+20, getHeight() / 2 - 600+10, getWidth() / 2 - 360+700, getHeight() / 2 - 600+1190, paint);
		paint.setAlpha(10000);  // 線の透明度
		paint.setColor(Color.BLUE);
		// Two passes, the second shifted 1 pixel inward, give each frame edge a width of 2 pixels.
		for (int i = 0; i < 2; i++) {
			canvas.drawLine(getWidth() / 2 - 360+20+i, getHeight() / 2 - 600+10+i, getWidth() / 2 - 360+20+i, getHeight() / 2 - 600+1190-i, paint);
			canvas.drawLine(getWidth() / 2 - 360+20+i, getHeight() / 2 - 600+1190-i, getWidth() / 2 - 360+700-i, getHeight() / 2 - 600+1190-i, paint);
			canvas.drawLine(getWidth() / 2 - 360+700-i, getHeight() / 2 - 600+1190-i, getWidth() / 2 - 360+700-i, getHeight() / 2 - 600+10+i, paint);
			canvas.drawLine(getWidth() / 2 - 360+700-i, getHeight() / 2 - 600+10+i, getWidth() / 2 - 360+20+i, getHeight() / 2 - 600+10+i, paint);
		}
// タイトル
		paint.setColor(Color.BLUE);
		paint.setTextSize(45);
		canvas.drawText("【あみだくじは公平か？】", getWidth() / 2 -360+105, getHeight() / 2 -600+70, paint);

		// あみだつくる変数の初期化
		ct=0;
		// Cleared on every draw so the ladder starts empty; yy must be zero outside filled rows,
		// so that the sort moves those rows to the front and the trace skips them as not below
		// mini.
		flag4=0;
		for (i = 1; i <= 50; i++) {
			x[i] = 0;
			y[i] = 0;
		}
		for (j = 1; j <= 10; j++) {
			for (i = 1; i <= 20; i++) {
				yy[ i][ j] = 0;
			}
		}


// スタートのくじの場所表示

		if (bitmap1 != null) {
			// Drawn 8 pixels up and left of (px, py + 30), just above the top of the third
			// vertical line.
			canvas.drawBitmap(bitmap1, getWidth()/2-360+px - 8, getHeight()/2-600+py+30 - 8, paint);
		}

// あみだ図の外枠
		paint.setColor(Color.BLACK);

		// Ladder frame spans x 100..630 and y 120..670; the second set of lines, 1 pixel further
		// out, thickens it.
		canvas.drawLine(getWidth()/2-360+100, getHeight()/2-600+120, getWidth()/2-360+100, getHeight()/2-600+500+200-30, paint);
		canvas.drawLine(getWidth()/2-360+100, getHeight()/2-600+500+200-30, getWidth()/2-360+630, getHeight()/2-600+500+200-30, paint);
		canvas.drawLine(getWidth()/2-360+630, getHeight()/2-600+500+200-30, getWidth()/2-360+630, getHeight()/2-600+120, paint);
		canvas.drawLine(getWidth()/2-360+630, getHeight()/2-600+120, getWidth()/2-360+100, getHeight()/2-600+120, paint);



		canvas.drawLine(getWidth()/2-360+100-1, getHeight()/2-600+120-1, getWidth()/2-360+100-1, getHeight()/2-600+500+1+200-30, paint);
		canvas.drawLine(getWidth()/2-360+100-1, getHeight()/2-600+500+1+200-30, getWidth()/2-360+630+1, getHeight()/2-600+500+1+200-30, paint);
		canvas.drawLine(getWidth()/2-360+630+1, getHeight()/2-600+500+1+200-30, getWidth()/2-360+630+1, getHeight()/2-600+120-1, paint);
		canvas.drawLine(getWidth()/2-360+630+1, getHeight()/2-600+120-1, getWidth()/2-360+100-1, getHeight()/2-600+120-1, paint);

		//// 説明文
		paint.setColor(Color.BLACK
		);
		paint.setTextSize(30);
		canvas.drawText("■あみだくじは毎回ランダムに作成されます。", getWidth() / 2 -360+50, getHeight() / 2 -600+610+100+20, paint);
		canvas.drawText("■上の赤い点の位置が当たりです。", getWidth() / 2 -360+50, getHeight() / 2 -600+650+100+20, paint);
		canvas.drawText("■あみだ線の下端を選んだと考えます。", getWidth() / 2 -360+50, getHeight() / 2 -600+690+100+20, paint);
		canvas.drawText("■当たりにたどり着く下端の位置をカウントし", getWidth() / 2 -360+50, getHeight() / 2 -600+730+100+20, paint);
		canvas.drawText("　当たりの回数を棒グラフで表示します。", getWidth() / 2 -360+50, getHeight() / 2 -600+760+100+20, paint);

		paint.setColor(Color.BLACK);
		paint.setTextSize(30);
		canvas.drawText("※ 画面を５回タッチすると自動になります。", getWidth() / 2 -360+50, getHeight() / 2 -600+950, paint);
		canvas.drawText("※ あみだ抽選は自動で止まります。", getWidth() / 2 -360+50, getHeight() / 2 -600+990, paint);
		canvas.drawText("※ 更に画面をタッチすると初期化されます。", getWidth() / 2 -360+50, getHeight() / 2 -600+1030, paint);
		canvas.drawText("※ 画面が暗くなったらタイトルバーをタッチ！", getWidth() / 2 -360+50, getHeight() / 2 -600+1070, paint);

		paint.setColor(Color.BLUE);
		paint.setTextSize(30);
		canvas.drawText("Copyright(C).A.Example 2021.2.27", getWidth() / 2 -360+155, getHeight() / 2 -600+1130, paint);


		// ★全部の縦棒★
		paint.setColor(Color.BLACK);
		// Ten vertical lines at x 140, 190, ... 590, from y 160 to 390; line p sits at x = 140 +
		// (p - 1) * 50.
		for (xx = 140; xx <= 590; xx = xx + 50) {
			canvas.drawLine(getWidth() / 2 - 360+xx, getHeight() / 2 - 600+160, getWidth()/2 -360+xx, getHeight() / 2 - 600+275+115, paint);
		}
		//// ステップ１・あみだくじの基礎部分を作る
		for (i = 1; i <= 50; i++) {
			//　線をランダムに出現させる
			r1 = Math.random() * 9;  // 9か所の縦線の間からランダムに選ぶ
			// r is 0..8 because Math.random() is below 1, so one of the cases sets x[i] and flag1
			// every time and the default is not reached.
			r = (int) r1;
			// Gap r spans x[i] to x[i] + 50. Even r get flag1 1 and odd r get 2, so neighbouring
			// gaps use different height sets (ending in 0 or in 5) and no vertical line has rungs
			// on both sides at the same height.
			switch (r) {

				//　1/9の確率
				case 0:
					x[i] = 140;
					flag1 = 1;
					break;
				case 1:
					x[i] = 190;
					flag1 = 2;
					break;

				case 2:
					x[i] = 240;
					flag1 = 1;
					break;
				case 3:
					x[i] = 290;
					flag1 = 2;
					break;

				case 4:
					x[i] = 340;
					flag1 = 1;
					break;
				case 5:
					x[i] = 390;
					flag1 = 2;
					break;

				case 6:
					x[i] = 440;
					flag1 = 1;
					break;
				case 7:
					x[i] = 490;
					flag1 = 2;
					break;

				case 8:
					x[i] = 540;
					flag1 = 1;
					break;
				default:
					break;
			}

			//　同じ位置に横線が２重に引かれないようにする
			r2 = Math.random();
			// Ten height slots per gap, each with probability 0.1: flag1 1 gives 140, 160, ...
			// 320; e.g. r2 0.43 gives 220. Each branch scans earlier rungs and sets flag2 on one
			// with the same gap and height.
			switch (flag1) {
				case 1:
					if (r2 < 0.1) {
						y[i] = 140;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if (y[j] == y[i]) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.2) {
						y[i] = 160;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.3) {
						y[i] = 180;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.4) {
						y[i] = 200;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.5) {
						y[i] = 220;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.6) {
						y[i] = 240;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.7) {
						y[i] = 260;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.8) {
						y[i] = 280;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.9) {
						y[i] = 300;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;

								}
							}
						}
					} else if (r2 < 1.0) {
						y[i] = 320;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					}


					break;
				// Same ten slots shifted by 5, so every rung in an odd gap has y % 10 equal to 5;
				// the trace uses this to tell which side a rung lies on.
				case 2:

					if (r2 < 0.1) {
						y[i] = 145;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.2) {
						y[i] = 165;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.3) {
						y[i] = 185;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.4) {
						y[i] = 205;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.5) {
						y[i] = 225;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.6) {
						y[i] = 245;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.7) {
						y[i] = 265;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.8) {
						y[i] = 285;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 0.9) {
						y[i] = 305;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					} else if (r2 < 1.0) {
						y[i] = 325;
						for (j = 1; j < i; j++) {
							if (x[j] == x[i]) {
								if ((y[j]) == (y[i])) {
									flag2 = 1;
								}
							}
						}
					}
					break;
				default:
					break;
			}

			// Nine gaps of ten slots give 90 places for 50 rungs, so a free slot always exists for
			// the retry to find.
			if (flag2 == 1) {
				// 重複したので引き直す
				i = i - 1;
				flag2 = 0;
			} else if (flag2 == 0) {
				//　あみだ図を作るコード
				ct = ct + 1;
				paint.setColor(Color.BLACK);
				// Rungs are drawn 30 pixels below their stored y, the same shift the trace uses,
				// so heights 140..325 land between 170 and 355 on the vertical lines.
				canvas.drawLine(getWidth()/2-360+(x[ i]), getHeight() / 2-600+(y[ i])+30, getWidth()/2-360+(x[ i])+50, getHeight() / 2-600+(y[ i])+30, paint);
			}


		}//　横線の数のend


		//// ステップ3・横線のy座標を縦線ごとの配列yyにまとめる
		int row1 = 0, row2 = 0, row3 = 0, row4 = 0, row5 = 0, row6 = 0, row7 = 0, row8 = 0, row9 = 0, row10 = 0;
		// Each rung goes into both lines it joins: a gap at x joins column (x - 140) / 50 + 1 and
		// the next one. rowN counts the heights column N holds; e.g. a rung at x 190 is added to
		// columns 2 and 3.
		for (i = 1; i <= 50; i++) {
			if (x[i] == 140) {
				row1 = row1 + 1;
				yy[row1][1] = y[i];
				// なので次の列へ行かなければならない
				row2 = row2 + 1;
				yy[row2][2] = y[i];
			}
			else if (x[i] == 190) {
				row2 = row2 + 1;
				yy[row2][2] = y[i];
				// なので次の列へ行かなければならない
				row3 = row3 + 1;
				yy[row3][3] = y[i];
			}
			else if (x[i] == 240) {
				row3 = row3 + 1;
				yy[row3][3] = y[i];
				// なので次の列へ行かなければならない
				row4 = row4 + 1;
				yy[row4][4] = y[i];
			}
			else if (x[i] == 290) {
				row4 = row4 + 1;
				yy[row4][4] = y[i];
				// なので次の列へ行かなければならない
				row5 = row5 + 1;
				yy[row5][5] = y[i];
			}
			else if (x[i] == 340) {
				row5 = row5 + 1;
				yy[row5][5] = y[i];
				// なので次の列へ行かなければならない
				row6 = row6 + 1;
				yy[row6][6] = y[i];
			}
			else if (x[i] == 390) {
				row6 = row6 + 1;
				yy[row6][6] = y[i];
				// なので次の列へ行かなければならない
				row7 = row7 + 1;
				yy[row7][7] = y[i];
			}
			else if (x[i] == 440) {
				row7 = row7 + 1;
				yy[row7][7] = y[i];
				// なので次の列へ行かなければならない
				row8 = row8 + 1;
				yy[row8][8] = y[i];
			}
			else if (x[i] == 490) {
				row8 = row8 + 1;
				yy[row8][8] = y[i];
				// なので次の列へ行かなければならない
				row9 = row9 + 1;
				yy[row9][9] = y[i];
			}
			else if (x[i] == 540) {
				row9 = row9 + 1;
				yy[row9][9] = y[i];
				// なので次の列へ行かなければならない
				row10 = row10 + 1;
				yy[row10][10] = y[i];
			}
		}//lineXのend

//// ステップ４・縦線ごとにy座標を昇順にソート

		for (j = 1; j <= 19; j++) {
			// Exchange sort of column 1, rows 1..20: every pair (j, i) with i > j is swapped when
			// out of order, so the column ends ascending with the unused zero rows first.
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][1] < yy[j][1]) {
					tt = yy[i][1];
					yy[i][1] = yy[j][1];
					yy[j][1] = tt;
				}
			}
		}

//// ２段目のソート

		for (j = 1; j <= 19; j++) {
			// Same sort on column 2; the ten sort loops differ only in the column index.
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][2] < yy[j][2]) {
					tt = yy[i][2];
					yy[i][2] = yy[j][2];
					yy[j][2] = tt;
				}
			}
		}

//// ３段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][3] < yy[j][3]) {
					tt = yy[i][3];
					yy[i][3] = yy[j][3];
					yy[j][3] = tt;
				}
			}
		}

//// 4段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][4] < yy[j][4]) {
					tt = yy[i][4];
					yy[i][4] = yy[j][4];
					yy[j][4] = tt;
				}
			}
		}

//// 5段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][5] < yy[j][5]) {
					tt = yy[i][5];
					yy[i][5] = yy[j][5];
					yy[j][5] = tt;
				}
			}
		}

//// 6段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][6] < yy[j][6]) {
					tt = yy[i][6];
					yy[i][6] = yy[j][6];
					yy[j][6] = tt;
				}
			}
		}

//// 7段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][7] < yy[j][7]) {
					tt = yy[i][7];
					yy[i][7] = yy[j][7];
					yy[j][7] = tt;
				}
			}
		}

//// 8段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][8] < yy[j][8]) {
					tt = yy[i][8];
					yy[i][8] = yy[j][8];
					yy[j][8] = tt;
				}
			}
		}

//// 9段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][9] < yy[j][9]) {
					tt = yy[i][9];
					yy[i][9] = yy[j][9];
					yy[j][9] = tt;
				}
			}
		}

//// 10段目のソート

		for (j = 1; j <= 19; j++) {
			for (i = (j + 1); i <= 20; i++) {
				if (yy[i][10] < yy[j][10]) {
					tt = yy[i][10];
					yy[i][10] = yy[j][10];
					yy[j][10] = tt;
				}
			}
		}



//// ステップ4で（列ごとに）ソートができた、次はこれをグラフィックに出して見てみる

		if (flag == 1) {

			// スタート
			mini = 130;
			// mini starts at 130, above the smallest rung height of 140, so the first scan can
			// take any rung; kx 240 is column 3, under the marker.
			kx = 140 + 100;
			p = 3;   // 3本目の縦線（赤い点の位置）から下へたどる
			paint.setColor(Color.RED);
			flag4=0;
			// One move per outer pass. The inner loop scans column p from row 1 for the first
			// height greater than mini; since the column is sorted, that is the nearest rung below
			// the current point.
			do {
				k = 1;
				flag3 = 0;  //循環抜け用のフラグ
				do {
					// In an odd column the gap to the right is even, so its rungs end in 0: a
					// height ending in 0 means go right, any other means go left.
					if ((p % 2) == 1) {//奇数のstep
						// Strictly greater matters: after crossing, the new column also holds the
						// rung just crossed at height mini, and skipping it keeps the trace from
						// going back over it.
						if (yy[ k][ p] > mini) {
							//　線の開始・縦書き
							canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ mini + 30, getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] + 30, paint);
							canvas.drawLine(getWidth()/2-360+kx - 1, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx - 1, getHeight() / 2-600+yy[ k][ p]+ 30, paint);
							canvas.drawLine(getWidth()/2-360+kx + 1, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx + 1, getHeight() / 2-600+yy[ k][ p]+ 30, paint);
							// 右横線
							if ((yy[ k][ p]) % 10 == 0) {
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] + 30, getWidth()/2-360+kx + 50, getHeight() / 2-600+yy[ k][ p] + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] - 1 + 30, getWidth()/2-360+kx + 50, getHeight() / 2-600+yy[ k][ p] - 1 + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] + 1 + 30, getWidth()/2-360+kx + 50, getHeight() / 2-600+yy[ k][ p] + 1 + 30, paint);
								// mini, kx and p change together, keeping kx = 140 + (p - 1) * 50;
								// e.g. from p 3 at 240, a rung at 200 moves the trace to p 4, kx
								// 290, with mini 200.
								mini = yy[ k][ p];
								kx = kx + 50;
								p = p + 1;
							}
							// 左横線
							else if ((yy[ k][ p]) % 10 != 0) {
								// Example: p 3 with a rung at 165, which comes from gap 190, goes
								// left to p 2, kx 190.
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p] + 30, getWidth()/2-360+kx - 50, getHeight() / 2-600+yy[ k][ p] + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] + 1 + 30, getWidth()/2-360+kx - 50, getHeight() / 2-600+yy[ k][ p] + 1 + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] - 1 + 30, getWidth()/2-360+kx - 50, getHeight() / 2-600+yy[ k][ p] - 1 + 30, paint);
								mini = yy[ k][ p];
								kx = kx - 50;
								p = p - 1;

							}
							// One move is done; leaving the inner loop restarts the scan at row 1
							// of the new column.
							flag3 = 99;
						}
						else {
							// Past row 20 there is no rung below mini, so the path runs straight
							// down to y 390 (245 + 30 + 115), the end of the vertical lines.
							k = k + 1;
							if (k > 20) {
								// 下端までの縦線
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx, getHeight() / 2-600+ 245 + 30 + 115, paint);
								canvas.drawLine(getWidth()/2-360+kx - 1, getHeight() / 2-600+ mini + 30, getWidth()/2-360+kx - 1, getHeight() / 2-600+245 + 30 + 115, paint);
								canvas.drawLine(getWidth()/2-360+kx + 1, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx + 1, getHeight() / 2-600+245 + 30 + 115, paint);
								// 当たりにたどり着いた下端の位置をカウント
								switch (kx) {
									case 140:
										b1++;
										break;
									case 190:
										b2++;
										break;
									case 240:
										b3++;
										break;
									case 290:
										b4++;
										break;
									case 340:
										b5++;
										break;
									case 390:
										b6++;
										break;
									case 440:
										b7++;
										break;
									case 490:
										b8++;
										break;
									case 540:
										b9++;
										break;
									case 590:
										b10++;
										break;
									default:
										break;
								}

								// 結果の棒グラフ表示
								paint.setColor(Color.BLUE);
								// Bars are 20 pixels wide, centered on each line, and rise from y
								// 660 by 15 pixels per hit; b3 = 4 gives a bar from 660 up to 600.
								// They are painted only in the draw whose trace finishes.
								canvas.drawRect(getWidth()/2 -360+130, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+150, getHeight() / 2 -600+410 + 30+220-(b1*15), paint);
								canvas.drawRect(getWidth()/2 -360+180, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+200, getHeight() / 2 -600+410 + 30+220-(b2*15), paint);
								canvas.drawRect(getWidth()/2 -360+230, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+250, getHeight() / 2 -600+410 + 30+220-(b3*15), paint);
								canvas.drawRect(getWidth()/2 -360+280, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+300, getHeight() / 2 -600+410 + 30+220-(b4*15), paint);
								canvas.drawRect(getWidth()/2 -360+330, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+350, getHeight() / 2 -600+410 + 30+220-(b5*15), paint);
								canvas.drawRect(getWidth()/2 -360+380, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+400, getHeight() / 2 -600+410 + 30+220-(b6*15), paint);
								canvas.drawRect(getWidth()/2 -360+430, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+450, getHeight() / 2 -600+410 + 30+220-(b7*15), paint);
								canvas.drawRect(getWidth()/2 -360+480, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+500, getHeight() / 2 -600+410 + 30+220-(b8*15), paint);
								canvas.drawRect(getWidth()/2 -360+530, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+550, getHeight() / 2 -600+410 + 30+220-(b9*15), paint);
								canvas.drawRect(getWidth()/2 -360+580, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+600, getHeight() / 2 -600+410 + 30+220-(b10*15), paint);
								paint.setColor(Color.BLACK);
								// Ends both loops and disarms flag, so the next draw shows a
								// ladder without a trace unless something sets flag again.
								flag3 = 99;
								flag4 = 99;
								flag = 0;
							}
						}

					} // 奇数stepのend
					else if ((p % 2) == 0) {//偶数のstep
						if (yy[ k][ p] > mini) {

							//　線の開始・縦書き
							canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p]+ 30, paint);
							canvas.drawLine(getWidth()/2-360+kx - 1, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx - 1, getHeight() / 2-600+yy[ k][ p]+ 30, paint);
							canvas.drawLine(getWidth()/2-360+kx + 1, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx + 1, getHeight() / 2-600+yy[ k][ p]+ 30, paint);
							// 右横線
							if ((yy[ k][ p]) % 10 != 0) {
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p] + 30, getWidth()/2-360+kx + 50, getHeight() / 2-600+yy[ k][ p] + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+yy[ k][ p] - 1 + 30, getWidth()/2-360+kx + 50, getHeight() / 2-600+yy[ k][ p] - 1 + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p] + 1 + 30, getWidth()/2-360+kx + 50, getHeight() / 2-600+yy[ k][ p] + 1 + 30, paint);
								mini = yy[ k][ p];
								kx = kx + 50;
								p = p + 1;
							}
							// 左横線
							else if ((yy[ k][ p]) % 10 == 0) {
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p] + 30, getWidth()/2-360+kx - 50, getHeight() / 2-600+yy[ k][ p] + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p] - 1 + 30, getWidth()/2-360+kx - 50, getHeight() / 2-600+yy[ k][ p] - 1 + 30, paint);
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ yy[ k][ p] + 1 + 30, getWidth()/2-360+kx - 50, getHeight() / 2-600+yy[ k][ p] + 1 + 30, paint);
								mini = yy[ k][ p];
								kx = kx - 50;
								p = p - 1;

							}
							flag3 = 99;
						}
						else {
							k = k + 1;
							if (k > 20) {
								// 下端までの縦線
								canvas.drawLine(getWidth()/2-360+kx, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx, getHeight() / 2-600+ 245 + 30 + 115, paint);
								canvas.drawLine(getWidth()/2-360+kx - 1, getHeight() / 2-600+ mini+ 30, getWidth()/2-360+kx - 1, getHeight() / 2-600+245 + 30 + 115, paint);
								canvas.drawLine(getWidth()/2-360+kx + 1, getHeight() / 2-600+ mini + 30, getWidth()/2-360+kx + 1, getHeight() / 2-600+245 + 30 + 115, paint);
								// 当たりにたどり着いた下端の位置をカウント
								switch (kx) {
									case 140:
										b1++;
										break;
									case 190:
										b2++;
										break;
									case 240:
										b3++;
										break;
									case 290:
										b4++;
										break;
									case 340:
										b5++;
										break;
									case 390:
										b6++;
										break;
									case 440:
										b7++;
										break;
									case 490:
										b8++;
										break;
									case 540:
										b9++;
										break;
									case 590:
										b10++;
										break;
									default:
										break;
								}

								// 結果の棒グラフ表示
								paint.setColor(Color.BLUE);
								canvas.drawRect(getWidth()/2 -360+130, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+150, getHeight() / 2 -600+410 + 30+220-(b1*15), paint);
								canvas.drawRect(getWidth()/2 -360+180, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+200, getHeight() / 2 -600+410 + 30+220-(b2*15), paint);
								canvas.drawRect(getWidth()/2 -360+230, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+250, getHeight() / 2 -600+410 + 30+220-(b3*15), paint);
								canvas.drawRect(getWidth()/2 -360+280, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+300, getHeight() / 2 -600+410 + 30+220-(b4*15), paint);
								canvas.drawRect(getWidth()/2 -360+330, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+350, getHeight() / 2 -600+410 + 30+220-(b5*15), paint);
								canvas.drawRect(getWidth()/2 -360+380, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+400, getHeight() / 2 -600+410 + 30+220-(b6*15), paint);
								canvas.drawRect(getWidth()/2 -360+430, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+450, getHeight() / 2 -600+410 + 30+220-(b7*15), paint);
								canvas.drawRect(getWidth()/2 -360+480, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+500, getHeight() / 2 -600+410 + 30+220-(b8*15), paint);
								canvas.drawRect(getWidth()/2 -360+530, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+550, getHeight() / 2 -600+410 + 30+220-(b9*15), paint);
								canvas.drawRect(getWidth()/2 -360+580, getHeight() / 2 -600+410 + 30+220, getWidth()/2 -360+600, getHeight() / 2 -600+410 + 30+220-(b10*15), paint);
								paint.setColor(Color.BLACK);
								flag3 = 99;
								flag4 = 99;
								flag = 0;
							}

						}
					}//偶数stepのend

				} while (flag3 != 99);

			} while (flag4 != 99);
		}//flag ..のend

		// 6回目から75回目までは自動で繰り返す
		caunt = caunt + 1;
		// Every draw raises caunt; draws 6 through 75 arm the next trace and call invalidate,
		// which schedules another draw, so after the fifth draw the view keeps tracing by itself
		// until the count passes 75.
		if (caunt > 5 && caunt < 76) {
			flag = 1;
			ct = 0;
			flag3 = 0;
			flag4 = 0;
			for (i = 1; i <= 50; i++) {
				x[i] = 0;
				y[i] = 0;
			}
			for (j = 1; j <= 10; j++) {
				for (i = 1; i <= 20; i++) {
					yy[ i][ j] = 0;
				}
			}
			invalidate();//onDraw()呼び、timerの働きをさせる。
			// Returning here skips the end-of-series check below, which can only hold once caunt
			// exceeds 75.
			return;
		}
		// Draw 76 ends the series: the counter restarts from 0 and flag5 makes the next touch
		// clear the bars.
		if (caunt>75) { caunt=0; flag5=1; }
	}



	////　画面タッチ時の初期化と開始
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// After a series, a touch zeroes the hit counts and leaves flag at 0, so the next draw
		// shows a fresh ladder with no trace; otherwise the touch arms one trace.
		if (flag5 == 1) {
			// 自動が終わった後のタッチではカウントを初期化する
			b1=b2=b3=b4=b5=b6=b7=b8=b9=b10=0;
			flag5 = 0;
			flag = 0;
		} else {
			// スタートに戻す初期化コード
			flag = 1;
		}
		ct = 0;
		flag3 = 0;
		flag4 = 0;

		for (i = 1; i <= 50; i++) { x[i] = 0; y[i] = 0; }
		for (j = 1; j <= 10; j++) { for (i = 1; i <= 20; i++) { yy[ i][ j] = 0; } }

		// invalidate requests a later onDraw rather than drawing here; the fields set above are
		// what that draw reads.
		invalidate();//onDraw()呼び、timerの働きをさせる。
		// Returning false leaves the event unconsumed, so the view receives no later events of
		// that gesture and one tap causes only one redraw.
		return false;
	}

}
