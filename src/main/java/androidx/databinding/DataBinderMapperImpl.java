package androidx.databinding;

/**
 * The mapper DataBindingUtil builds: it merges the app's mapper (com.mirenix.driver.DataBinderMapperImpl)
 * with the mappers that one names as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mirenix.driver.DataBinderMapperImpl());
    }
}
