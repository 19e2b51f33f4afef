// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: hands out Retrofit services and
// RxCache providers, one instance per interface.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
