/*
 * Constructing this mapper registers the app module's own mapper with the merged mapper, so layout
 * lookups reach it.
 */
package androidx.databinding;

/** The data-binding mappers of the app and its modules, merged; DataBindingUtil looks layouts up here. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanletec.smartdocscanner.DataBinderMapperImpl());
    }
}
