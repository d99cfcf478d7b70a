/*
 * Model loader for Uri values with an http or https scheme. It turns the Uri into a GlideUrl built
 * from its string form and lets a delegate loader build the load data, so the delegate decides the
 * key and the fetcher. HttpStreamFactory supplies as delegate the GlideUrl-to-InputStream loader
 * obtained from the multi-model factory.
 */
package app.load.uri;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import option.Options;

public final class HttpUriLoader<Data> implements ModelLoader {
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    "http",
                                    "https")));

    public final ModelLoader<GlideUrl, Data> delegate;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object o) {
        final Uri uri = (Uri) o;
        // The match is exact and case-sensitive. A Uri without a scheme yields null, which is not
        // in the set, so that Uri is rejected.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        final Uri uri = (Uri) o;
        return delegate.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    public static final class HttpStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader<>(
                    multiFactory.buildModelLoader(GlideUrl.class, InputStream.class));
        }
    }

}
