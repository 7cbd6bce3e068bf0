package androidx.databinding;

/**
 * The app's data-binding mapper, which the build would generate and DataBindingUtil creates: it
 * gathers the mappers of the app's modules, each of which brings the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.braberio.common.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.configurations.ui.DataBinderMapperImpl());
        addMapper(new com.bravatro.mobile.consumer.DataBinderMapperImpl());
        addMapper(new de.braberio.ancillary.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.orders.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.search.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.payments.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.checkout.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.dynamicannouncements.ui.DataBinderMapperImpl());
        addMapper(new de.braberio.operations.ui.DataBinderMapperImpl());
    }
}
