/*
 * The package-private constructor registers the app's mapper, and MergedDataBinderMapper asks each
 * added mapper in turn for a layout's binding.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the data-binding compiler generates it in
 * every app that uses data binding): it hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norsadex.sleep.DataBinderMapperImpl());
    }
}
