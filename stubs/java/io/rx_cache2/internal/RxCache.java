// Stand-in for RxCache (io.rx_cache2), a library no registry here serves: using(Class) returns a proxy of a
// provider interface. Each provider call takes the loader Observable, an optional DynamicKey or
// DynamicKeyGroup and an optional EvictProvider; it answers the record kept for that method and key while
// its @LifeCache life lasts, else runs the loader and keeps what it emits. Records are kept in memory
// (the cache directory given to persistence is not written).
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

public final class RxCache {
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final File cacheDirectory;
    private final Map<String, Record> records = new ConcurrentHashMap<>();

    private RxCache(Builder builder, File cacheDirectory) {
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
        this.cacheDirectory = cacheDirectory;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return provide(providers, method, args);
            }
        };
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    private Observable<Object> provide(Class<?> providers, Method method, Object[] args) {
        Observable<Object> loader = null;
        String key = providers.getName() + "#" + method.getName() + "$";
        String methodKey = key;
        EvictProvider evictProvider = null;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) {
                @SuppressWarnings("unchecked") Observable<Object> o = (Observable<Object>) arg;
                loader = o;
            } else if (arg instanceof DynamicKeyGroup) {
                DynamicKeyGroup k = (DynamicKeyGroup) arg;
                key = methodKey + k.getDynamicKey() + "$" + k.getGroup();
            } else if (arg instanceof DynamicKey) {
                key = methodKey + ((DynamicKey) arg).getDynamicKey() + "$";
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " takes no loader Observable");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final boolean wrapInReply = returnsReply(method);
        final String recordKey = key;
        final EvictProvider evict = evictProvider;
        final Observable<Object> source = loader;
        return Observable.defer(() -> {
            if (evict != null && evict.evict()) {
                for (String k : records.keySet()) {
                    if (k.startsWith(methodKey)) {
                        records.remove(k);
                    }
                }
            }
            final Record record = records.get(recordKey);
            if (record != null && System.currentTimeMillis() < record.expiresAt) {
                return Observable.just(wrapInReply ? new Reply<>(record.data) : record.data);
            }
            Observable<Object> loaded = source.map(data -> {
                long now = System.currentTimeMillis();
                long expiresAt = lifeMillis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lifeMillis;
                records.put(recordKey, new Record(data, expiresAt));
                return wrapInReply ? new Reply<>(data) : data;
            });
            if (record == null || !useExpiredDataIfLoaderNotAvailable) {
                return loaded;
            }
            // The loader failed: the expired record is answered instead.
            return loaded.onErrorResumeNext(
                    (Throwable e) -> Observable.just(wrapInReply ? new Reply<>(record.data) : record.data));
        });
    }

    private static boolean returnsReply(Method method) {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (inner instanceof ParameterizedType) {
            inner = ((ParameterizedType) inner).getRawType();
        }
        return inner == Reply.class;
    }

    private static final class Record {
        final Object data;
        final long expiresAt;

        Record(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** When the loader fails, answer the expired record, if one is kept, instead of the error. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /**
         * Unlike RxCache, whose persistence also takes a JolyglotGenerics converter for writing
         * records to disk, this stub takes the directory alone.
         */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(this, cacheDirectory);
        }
    }
}
