/*
 * Gives the button a rounded-rectangle outline over its full width and height. For shapeType 0 the
 * radius is the shorter side times button.i divided by two; any other type uses button.j directly
 * as the radius.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class MotionButtonOutlineProvider extends ViewOutlineProvider {
	public final int shapeType;
	public final MotionButton button;

	public MotionButtonOutlineProvider(MotionButton button, int shapeType) {
		this.shapeType = shapeType;
		this.button = button;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		switch (shapeType) {
			case 0: {
				MotionButton button = this.button;
				int width = button.getWidth();
				int height = button.getHeight();
				// For example, a 200 × 80 button with i = 0.5 gets a radius of 80 × 0.5 / 2 = 20.
				outline.setRoundRect(
					0,
					0,
					width,
					height,
					(float) (Math.min(width, height)) * button.i / 2.0f
				);
			break;
			}

			default: {
				MotionButton button = this.button;
				outline.setRoundRect(
					0,
					0,
					button.getWidth(),
					button.getHeight(),
					button.j
				);
			}
		}
	}
}
