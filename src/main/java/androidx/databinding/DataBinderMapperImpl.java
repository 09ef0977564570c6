package androidx.databinding;

/**
 * Generated per app by the data-binding compiler: DataBindingUtil creates it and asks it for every
 * binding; it hands the app module's mapper to the runtime.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallalin.android.mediadownloader.DataBinderMapperImpl());
    }
}
