package unnamed;

import com.melnofen.android.bbplanner.interest.InterestPresenter;

import java.util.Random;

/**
 * Source of the random values InterestPresenter uses to pick random interests. The presenter may
 * install another generator through initRandomGenerator (e.g. a fixed one in tests).
 */
public class RandomGenerator {
    private final InterestPresenter presenter;
    private final Random random = new Random();

    public RandomGenerator(InterestPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any int, negative ones included; the presenter takes the absolute value.
     */
    public int nextRandomValue() {
        return random.nextInt();
    }
}
