package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Merged class chosen by a case number: the lenient gson adapter of one boxed number type,
 * 0 Float, 1 Long, 2 Double, 3 Integer. Numbers given as strings are parsed; null, an empty or
 * an unparsable string read as null.
 */
public final class NumberTypeAdapter extends TypeAdapter<Number> {
    public final int type;

    public NumberTypeAdapter(int type) {
        this.type = type;
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            switch (type) {
                case 0:
                    return Float.valueOf(text);
                case 1:
                    return Long.valueOf((long) Double.parseDouble(text));
                case 2:
                    return Double.valueOf(text);
                default:
                    return Integer.valueOf((int) Double.parseDouble(text));
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
