// Stand-in for the app-level mapper that the data-binding compiler generates in androidx.databinding.
package androidx.databinding;

/**
 * The application's merged mapper: the app module's mapper and, through its dependencies, the
 * photo editor module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elvobex.showandtell.DataBinderMapperImpl());
    }
}
