/*
 * Builds the request body for a contact's invoke-event action and converts it to and from a
 * kotlinx.serialization structure. The public constructor maps a ContactAction.InvokeEvent into
 * user, respondent, an events list with shortened names, and metadata for payload version "1.0.0".
 * Serialization goes through $serializer: serialize opens a structure and hands off to write$Self,
 * which emits the four elements by index. deserialize reads elements by index into locals and
 * records each one in a bit mask. It then passes the mask to a constructor that rejects any
 * missing field, while the events list serializer is shared through the lazy $childSerializers
 * array.
 */
package com.talsano.surveys.infrastructure.network.contacts;

import com.talsano.surveys.entities.models.ContactAction;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.CollectionsKt;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.DeserializationStrategy;
import unnamed.EventsSerializerProvider;
import unnamed.GeneratedSerializer;
import unnamed.InternalSerializers;
import unnamed.Lazy;
import unnamed.ListSerializer;
import unnamed.LazyThreadSafetyMode;
import unnamed.Log2;
import unnamed.PluginHelpers;
import unnamed.SerializationConstructorMarker;
import unnamed.Serializable;
import unnamed.SynthesizedDeclaration;
import unnamed.Truncation;

@Serializable
public final class UserEventsRequestBody {

    /**
     * Slot 2 matches the events element index and is the only slot read. User, respondent and
     * metadata use their static INSTANCE serializers directly, so their null slots are never
     * touched. PUBLICATION mode lets concurrent first reads each run the initializer, with one
     * result kept for every later read.
     */
    private static final Lazy[] $childSerializers = new Lazy[]{null, null, PluginHelpers.lazy(LazyThreadSafetyMode.PUBLICATION, new EventsSerializerProvider(13)), null};
    public static final UserEventsRequestBody.Companion Companion = new UserEventsRequestBody.Companion(null);
    private final List<ContactsApiModels.Event> events;
    private final ContactsApiModels.Metadata metadata;
    private final ContactsApiModels.Respondent respondent;
    private final ContactsApiModels.User user;

    /**
     * Copies userId and userKey into User and the respondent UUID into Respondent. Events are
     * converted through buildEvents and metadata is built for payload version "1.0.0". The private
     * constructor takes them in user, respondent, events, metadata order.
     */
    public UserEventsRequestBody(ContactAction.InvokeEvent sdkContact) {
        this(
                new ContactsApiModels.User(sdkContact.getUserId(), sdkContact.getUserKey()),
                new ContactsApiModels.Respondent(sdkContact.getRespondentUuid()),
                buildEvents(sdkContact.getEvents()),
                ContactsApiModels.Companion.buildMetadata("1.0.0")
        );
    }

    // Event names are cut to at most 255 characters.
    private static List<ContactsApiModels.Event> buildEvents(Iterable<ContactAction.InvokeEvent.Event> events) {
        // Initial capacity comes from collectionSizeOrDefault with 10 as the fallback. Capacity
        // affects only allocation, so an empty input still yields an empty list.
        List<ContactsApiModels.Event> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
        for (ContactAction.InvokeEvent.Event event : events) {
            // Input order is kept and timestamps pass through unchanged; only the name is changed.
            // A name over 255 characters is sent shortened, while a 20-character name is sent as
            // is.
            destination.add(new ContactsApiModels.Event(Truncation.truncate(255, event.getName()), event.getTimestampMs()));
        }
        return destination;
    }

    /**
     * Builds a new list serializer over the Event singleton serializer on each call;
     * eventsSerializer returns it to outside callers.
     */
    private static final KSerializer _childSerializers$_anonymous_() {
        return new ListSerializer(ContactsApiModels.Event.$serializer.INSTANCE, 0);
    }

    public static KSerializer eventsSerializer() {
        return _childSerializers$_anonymous_();
    }

    public static void getEvents$annotations() {
    }

    public static void getMetadata$annotations() {
    }

    public static void getRespondent$annotations() {
    }

    public static void getUser$annotations() {
    }

    /**
     * Writes every element unconditionally in descriptor index order 0 to 3, so the encoded body
     * always holds all four. Reading slot 2 here creates the lazy events serializer on the first
     * write.
     */
    public static final void write$Self$talsano_sdk_release(UserEventsRequestBody self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Lazy[] lazySerializers = $childSerializers;
        output.encodeSerializableElement(serialDesc, 0, ContactsApiModels.User.$serializer.INSTANCE, self.user);
        output.encodeSerializableElement(serialDesc, 1, ContactsApiModels.Respondent.$serializer.INSTANCE, self.respondent);
        output.encodeSerializableElement(serialDesc, 2, (KSerializer) lazySerializers[2].getValue(), self.events);
        output.encodeSerializableElement(serialDesc, 3, ContactsApiModels.Metadata.$serializer.INSTANCE, self.metadata);
    }

    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final UserEventsRequestBody.$serializer INSTANCE;
        /**
         * Shared by serialize, deserialize and getDescriptor, and filled in the static block below
         * before any of them can run.
         */
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazySerializers = $childSerializers;
            // Array order must match the descriptor indices: 0 user, 1 respondent, 2 events, 3
            // metadata.
            return new KSerializer[]{ContactsApiModels.User.$serializer.INSTANCE, ContactsApiModels.Respondent.$serializer.INSTANCE, (KSerializer) lazySerializers[2].getValue(), ContactsApiModels.Metadata.$serializer.INSTANCE};
        }

        @Override
        public UserEventsRequestBody deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] lazySerializers = $childSerializers;
            boolean decoding = true;
            // One bit per element seen: user 1, respondent 2, events 4, metadata 8; a complete
            // body reaches 15.
            int fieldMask = 0;
            ContactsApiModels.Metadata metadata = null;
            ContactsApiModels.User user = null;
            ContactsApiModels.Respondent respondent = null;
            List events = null;
            while (decoding) {
                // Elements may arrive in any order until -1 ends the loop. A repeated index
                // decodes again with the earlier value passed in and overwrites the local, leaving
                // its bit set.
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    metadata = (ContactsApiModels.Metadata) input.decodeSerializableElement(serialDesc, 3, ContactsApiModels.Metadata.$serializer.INSTANCE, metadata);
                                    fieldMask |= 8;
                                } else {
                                    // Any index outside 0 to 3 is passed to Log2.throwUnknownField
                                    // with no object built.
                                    Log2.throwUnknownField(index);
                                    return null;
                                }
                            } else {
                                events = (List) input.decodeSerializableElement(serialDesc, 2, (DeserializationStrategy) lazySerializers[2].getValue(), events);
                                fieldMask |= 4;
                            }
                        } else {
                            respondent = (ContactsApiModels.Respondent) input.decodeSerializableElement(serialDesc, 1, ContactsApiModels.Respondent.$serializer.INSTANCE, respondent);
                            fieldMask |= 2;
                        }
                    } else {
                        user = (ContactsApiModels.User) input.decodeSerializableElement(serialDesc, 0, ContactsApiModels.User.$serializer.INSTANCE, user);
                        fieldMask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            input.endStructure(serialDesc);
            // Completeness is checked in the mask constructor, not here. A body with only user and
            // events arrives with mask 1 | 4 = 5, and since 5 & 15 is not 15, construction fails.
            return new UserEventsRequestBody(fieldMask, user, respondent, events, metadata, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public void serialize(Encoder encoder, UserEventsRequestBody value) {
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UserEventsRequestBody.write$Self$talsano_sdk_release(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return InternalSerializers.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserEventsRequestBody) value);
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name is the fully qualified class name and the element count is 4. Each
            // addElement call takes the next index, and false marks the element as not optional.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.talsano.surveys.infrastructure.network.contacts.UserEventsRequestBody", $serializer, 4);
            serialDesc.addElement("user", false);
            serialDesc.addElement("respondent", false);
            serialDesc.addElement("events", false);
            serialDesc.addElement("metadata", false);
            $$serialDesc = serialDesc;
        }
    }

    private UserEventsRequestBody(ContactsApiModels.User user, ContactsApiModels.Respondent respondent, List<ContactsApiModels.Event> events, ContactsApiModels.Metadata metadata) {
        this.user = user;
        this.respondent = respondent;
        this.events = events;
        this.metadata = metadata;
    }

    /**
     * Called by deserialize with the collected mask, and only the low four bits are checked, so 31
     * passes like 15. With mask 11, events bit 4 is absent, and throwMissingFieldException
     * receives 11, 15 and the descriptor to report it.
     */
    public UserEventsRequestBody(int i, ContactsApiModels.User user, ContactsApiModels.Respondent respondent, List<ContactsApiModels.Event> events, ContactsApiModels.Metadata metadata, SerializationConstructorMarker serializationConstructorMarker) {
        // All four fields are required.
        if (15 != (i & 15)) {
            PluginHelpers.throwMissingFieldException(i, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
        this.respondent = respondent;
        this.events = events;
        this.metadata = metadata;
    }

    public final List<ContactsApiModels.Event> getEvents() {
        return this.events;
    }

    public final ContactsApiModels.Metadata getMetadata() {
        return this.metadata;
    }

    public final ContactsApiModels.Respondent getRespondent() {
        return this.respondent;
    }

    public final ContactsApiModels.User getUser() {
        return this.user;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns the single $serializer.INSTANCE.
         */
        public final KSerializer serializer() {
            return UserEventsRequestBody.$serializer.INSTANCE;
        }
    }
}
