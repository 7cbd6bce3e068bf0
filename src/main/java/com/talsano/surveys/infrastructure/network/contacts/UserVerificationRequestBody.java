/*
 * Builds the request body for a contact's user-verification action and converts it to and from a
 * kotlinx.serialization structure. The body carries user, respondent and metadata. The public
 * constructor takes userId, userKey and the respondent UUID from a ContactAction.VerifyUser and
 * builds metadata for payload version "1.0.0". serialize hands off to write$Self, which emits the
 * three elements by index. deserialize reads elements into locals, marks each in a bit mask, and
 * passes the mask to a constructor that throws when any element is absent.
 */
package com.talsano.surveys.infrastructure.network.contacts;

import com.talsano.surveys.entities.models.ContactAction;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.GeneratedSerializer;
import unnamed.InternalSerializers;
import unnamed.Log2;
import unnamed.PluginHelpers;
import unnamed.SerializationConstructorMarker;
import unnamed.Serializable;
import unnamed.SynthesizedDeclaration;

@Serializable
public final class UserVerificationRequestBody {

    public static final UserVerificationRequestBody.Companion Companion = new UserVerificationRequestBody.Companion(null);
    private final ContactsApiModels.Metadata metadata;
    private final ContactsApiModels.Respondent respondent;
    private final ContactsApiModels.User user;

    /**
     * Unlike the events body, this one carries no event list. The private constructor receives
     * user, respondent and metadata in that order.
     */
    public UserVerificationRequestBody(ContactAction.VerifyUser sdkContact) {
        this(
                new ContactsApiModels.User(sdkContact.getUserId(), sdkContact.getUserKey()),
                new ContactsApiModels.Respondent(sdkContact.getRespondentUuid()),
                ContactsApiModels.Companion.buildMetadata("1.0.0")
        );
    }

    public static void getMetadata$annotations() {
    }

    public static void getRespondent$annotations() {
    }

    public static void getUser$annotations() {
    }

    /**
     * Writes all three elements unconditionally in descriptor index order 0 to 2. Each uses a
     * static singleton serializer, so nothing is created lazily.
     */
    public static final void write$Self$talsano_sdk_release(UserVerificationRequestBody self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, ContactsApiModels.User.$serializer.INSTANCE, self.user);
        output.encodeSerializableElement(serialDesc, 1, ContactsApiModels.Respondent.$serializer.INSTANCE, self.respondent);
        output.encodeSerializableElement(serialDesc, 2, ContactsApiModels.Metadata.$serializer.INSTANCE, self.metadata);
    }

    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final UserVerificationRequestBody.$serializer INSTANCE;
        /**
         * Shared by serialize, deserialize and getDescriptor, and set in the static block below
         * before any of them can run.
         */
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor indices: 0 user, 1 respondent, 2 metadata.
            return new KSerializer[]{ContactsApiModels.User.$serializer.INSTANCE, ContactsApiModels.Respondent.$serializer.INSTANCE, ContactsApiModels.Metadata.$serializer.INSTANCE};
        }

        @Override
        public UserVerificationRequestBody deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean decoding = true;
            // One bit per element seen: user 1, respondent 2, metadata 4; a complete body reaches
            // 7.
            int fieldMask = 0;
            ContactsApiModels.Metadata metadata = null;
            ContactsApiModels.User user = null;
            ContactsApiModels.Respondent respondent = null;
            while (decoding) {
                // Elements may arrive in any order until -1 ends the loop. A repeated index
                // decodes again with the earlier value passed in and overwrites it, keeping its
                // bit set.
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                metadata = (ContactsApiModels.Metadata) input.decodeSerializableElement(serialDesc, 2, ContactsApiModels.Metadata.$serializer.INSTANCE, metadata);
                                fieldMask |= 4;
                            } else {
                                // Any index other than 0, 1 or 2 goes to Log2.throwUnknownField
                                // without building an object.
                                Log2.throwUnknownField(index);
                                return null;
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
            // Missing elements are caught by the mask constructor. A body with only user and
            // metadata yields 1 | 4 = 5, and 5 & 7 is not 7, so construction fails.
            return new UserVerificationRequestBody(fieldMask, user, respondent, metadata, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public void serialize(Encoder encoder, UserVerificationRequestBody value) {
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UserVerificationRequestBody.write$Self$talsano_sdk_release(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return InternalSerializers.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserVerificationRequestBody) value);
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name is the fully qualified class name with 3 elements. Each addElement
            // takes the next index, and false marks the element as not optional, which is why the
            // mask constructor demands all three.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.talsano.surveys.infrastructure.network.contacts.UserVerificationRequestBody", $serializer, 3);
            serialDesc.addElement("user", false);
            serialDesc.addElement("respondent", false);
            serialDesc.addElement("metadata", false);
            $$serialDesc = serialDesc;
        }
    }

    private UserVerificationRequestBody(ContactsApiModels.User user, ContactsApiModels.Respondent respondent, ContactsApiModels.Metadata metadata) {
        this.user = user;
        this.respondent = respondent;
        this.metadata = metadata;
    }

    /**
     * Called by deserialize with the collected mask, and only the low three bits are checked, so
     * 15 & 7 = 7 passes. With mask 3, metadata bit 4 is absent, and throwMissingFieldException
     * receives 3, 7 and the descriptor to report it.
     */
    public UserVerificationRequestBody(int i, ContactsApiModels.User user, ContactsApiModels.Respondent respondent, ContactsApiModels.Metadata metadata, SerializationConstructorMarker serializationConstructorMarker) {
        // All three fields are required.
        if (7 != (i & 7)) {
            PluginHelpers.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
        this.respondent = respondent;
        this.metadata = metadata;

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
            return UserVerificationRequestBody.$serializer.INSTANCE;
        }
    }
}
