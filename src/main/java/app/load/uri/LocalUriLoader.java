/*
 * Model loader for local Uri values with a file, content or android.resource scheme. buildLoadData
 * keys the request by the Uri and takes its data fetcher from a DataOpener, so the loader is the
 * same for every output type and only the opener varies. Each of the three nested factories is
 * both the ModelLoaderFactory and the DataOpener. Its build hands the factory itself to a new
 * loader, and its open creates a fetcher from the factory's ContentResolver and the Uri. The
 * factories ignore the multi-model factory because nothing here delegates to another loader.
 */
package app.load.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import option.Options;
import signature.ObjectKey;

public final class LocalUriLoader<Data> implements ModelLoader {
    /**
     * Scheme strings come from ContentResolver; a Uri with any other scheme, or none, makes
     * handles return false.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    ContentResolver.SCHEME_FILE,
                                    ContentResolver.SCHEME_CONTENT,
                                    ContentResolver.SCHEME_ANDROID_RESOURCE)));
    public final DataOpener<Data> opener;

    public LocalUriLoader(DataOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(Object o) {
        final Uri uri = (Uri) o;
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        final Uri uri = (Uri) o;
        // The key is built from the Uri alone; width, height and options affect neither the key
        // nor the fetcher.
        return new LoadData<>(new ObjectKey(uri), opener.open(uri));
    }

    /**
     * Creates the fetcher for one Uri; the type parameter fixes what kind of data that fetcher
     * delivers.
     */
    public interface DataOpener<Data> {
        com.bumptech.glide.load.data.d_2<Data> open(Uri uri);
    }

    /**
     * Builds loaders whose fetchers are typed to InputStream and use this factory's resolver.
     */
    public static final class StreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, DataOpener<InputStream> {
        public final ContentResolver resolver;

        public StreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2<InputStream> open(Uri uri) {
            return new com.bumptech.glide.load.data.n_2(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader, and all of them share this factory as opener and so
            // the same resolver.
            return new LocalUriLoader<>(this);
        }
    }

    /**
     * Same wiring as StreamFactory, with fetchers typed to AssetFileDescriptor.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataOpener<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2<AssetFileDescriptor> open(Uri uri) {
            return new com.bumptech.glide.load.data.a_2(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new LocalUriLoader<>(this);
        }
    }

    /**
     * Same wiring again, with fetchers typed to ParcelFileDescriptor.
     */
    public static final class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataOpener<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2<ParcelFileDescriptor> open(Uri uri) {
            return new com.bumptech.glide.load.data.i_2(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new LocalUriLoader<>(this);
        }
    }
}
