/*
 * A byte source over a char source that works in one of two modes, chosen by the constructor. In
 * mode 0, config is a BaseEncoding whose decoding stream reads the characters. In mode 1, config
 * is a Charset, and the char stream and charset are passed to d23. openStream, asCharSource and
 * toString all switch on mode to pick the matching behaviour.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteSource;
import com.google.common.io.CharSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class CharSourceByteSource extends ByteSource {
    public final Object config;
    public final CharSource charSource;
    public final int mode;

    /**
     * checkNotNull throws at construction if the charset is null.
     */
    public CharSourceByteSource(CharSource charSource, Charset charset) {
        mode = 1;
        this.charSource = charSource;
        this.config = Preconditions.checkNotNull(charset);
    }
    public CharSourceByteSource(BaseEncoding baseEncoding, CharSource charSource) {
        mode = 0;
        this.charSource = charSource;
        this.config = baseEncoding;
    }

    @Override
    public final InputStream openStream() throws IOException {
        switch (mode) {
			case 0:
		        return ((BaseEncoding) config).decodingStream(charSource.openStream());

			default:
				 // Any mode other than 0 takes this branch and casts config to Charset.
				 return new d23(charSource.openStream(), (Charset) this.config);
		}
    }

    @Override
    public CharSource asCharSource(Charset charset) {
    	switch (mode) {
			case 1:
				// Asking for the same charset returns the wrapped char source itself and skips a
				// byte round trip; any other charset uses the default conversion.
				return charset.equals((Charset) this.config) ? this.charSource : super.asCharSource(charset);
    	}
    	return super.asCharSource(charset);
    }

    @Override
    public String toString() {
    	switch (mode) {
			case 1:
				String valueOf = String.valueOf(this.charSource.toString());
		        String valueOf2 = String.valueOf((Charset) this.config);
		        // The capacity is only a sizing hint: the two string lengths plus room for the
		        // fixed text.
		        return new StringBuilder(((valueOf.length() + 29) + valueOf2.length()) + 4).append(valueOf).append(".asByteSource(").append(valueOf2).append(")").toString();
    	}
        return super.toString();
    }
}
