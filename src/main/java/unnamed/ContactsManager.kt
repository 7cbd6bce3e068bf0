/*
 * Keeps a persisted queue of contact actions (survey interactions, attribute updates, events and
 * user verification) and posts each action to the notifier as a task, sending only when status and
 * verification level allow it. Attribute changes enter through syncAttributes, which may log out,
 * wipe cached user data, queue a VerifyUser action and split attribute updates into batches. start
 * installs callbacks on the notifier, the state flow and the send queue, marks stored InvokeEvent
 * actions as session-initiated and reposts every stored action. Each read-modify-write of the
 * stored action list runs inside synchronized(storage). sendBackendTargeting checks credentials,
 * waits for queued work and then runs the request on the injected dispatcher.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

import com.talsano.surveys.entities.models.ContactAction
import com.talsano.surveys.entities.models.Respondent
import com.talsano.surveys.infrastructure.network.contacts.BackendTargetingRequestBody
import com.talsano.surveys.infrastructure.network.contacts.ContactsApi
import com.talsano.surveys.infrastructure.network.contacts.ContactsApiModels
import com.talsano.surveys.infrastructure.network.contacts.ContactsHttpException
import com.talsano.surveys.infrastructure.network.contacts.TalsanoContactsApi
import com.talsano.surveys.infrastructure.network.contacts.toRequestBody

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactsManager(
    api: TalsanoContactsApi,
    private val storage: SyncContext,
    private val userDataStore: UserDataStore,
    private val notifier: Notifier,
    private val sendQueue: SendQueue,
    private val respondentHolder: SyncContext,
    private val credentialsSource: SyncContext,
    private val stateProvider: StateProvider,
    ioDispatcher: DispatcherProvider,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) : TraitCallback {

    private val api: ContactsApi = api

    /**
     * Volatile because these flags are written by the setters and read from other threads.
     * isConfigured stays false while status or verificationLevel is still UNKNOWN.
     */
    @Volatile
    private var status: Status = Status.UNKNOWN
    @Volatile
    private var verificationLevel: VerificationLevel = VerificationLevel.UNKNOWN
    @Volatile
    private var verified: Boolean = false

    override fun sendSurveyInteraction(
        interaction: ContactAction.SurveyInteraction.Interaction,
    ) {
        // Credentials come from the stored user attributes, not from the caller, so an interaction
        // is dropped without notice until a user key has been stored.
        val respondent = respondentHolder.loadRespondent()
        val credentials = credentialsFrom(credentialsSource.persistence.loadUserAttributes())

        if (canSendFor(respondent, credentials)) {
            val action = ContactAction.SurveyInteraction(
                userKey = credentials.userKey,
                userId = credentials.userId,
                respondentUuid = respondent.uuid,
                interactions = listOf(interaction),
            )
            enqueueAction(action)
        }
    }

    override fun syncAttributes(
        existingAttributes: ArrayList<Attribute>,
        incomingAttributes: List<Attribute>,
    ) {
        val keyExisting = findUserKeyAttribute(existingAttributes)
        val keyIncoming = findUserKeyAttribute(incomingAttributes)

        // Log out when the user key changes or the user id gets cleared
        if (keyIncoming != null && !keyIncoming.value.isNullOrEmpty() && keyExisting != null && !keyExisting.value.equals(keyIncoming.value)) {
            logout()
        } else {
            val idExisting = findUserIdAttribute(existingAttributes)
            val idIncoming = findUserIdAttribute(incomingAttributes)
            // This second check fires when the existing user_id attribute is present with an empty
            // value and the incoming one has a value.
            if (idIncoming != null && !idIncoming.value.isNullOrEmpty() && idExisting != null && idExisting.value.isNullOrEmpty()) {
                logout()
            }
        }

        var remainingAttributes = incomingAttributes
        // The key-change test is run again. For example, an existing key "a" and an incoming key
        // "b" clear cached user data and drop every incoming attribute, so credentials come from
        // the existing list alone. An incoming empty key never counts as a change.
        val keyExistingAgain = findUserKeyAttribute(existingAttributes)
        val keyNew = findUserKeyAttribute(incomingAttributes)
        if (keyNew != null && !keyNew.value.isNullOrEmpty() && keyExistingAgain != null && !keyExistingAgain.value.equals(keyNew.value)) {
            clearUserData()
            remainingAttributes = emptyList()
        }

        val credentials = credentialsFrom(mergeAttributes(existingAttributes, remainingAttributes))

        if (status != Status.DISABLED) {
            // These credentials are read from existingAttributes. VerifyUser is queued only when
            // that list holds a key or an id and the merged credentials have both. Unlike
            // attribute updates, it skips canSendFor and is blocked only by DISABLED status.
            val credentialsIncoming = credentialsFrom(existingAttributes)
            val incomingHasCreds = credentialsIncoming.userKey.isNotEmpty() || credentialsIncoming.userId.isNotEmpty()
            if (incomingHasCreds && credentials.userKey.isNotEmpty() && credentials.userId.isNotEmpty()) {
                val respondent = respondentHolder.loadRespondent()
                val action = ContactAction.VerifyUser(credentials.userKey, credentials.userId, respondent.uuid)
                enqueueAction(action)
            }
        }

        val respondent = respondentHolder.loadRespondent()
        val attributesForUpdate = ArrayList<Attribute>()
        // user_id and user_key are left out because they travel as the credential fields of each
        // action rather than as attributes.
        for (attr in existingAttributes) {
            if (attr.attributeName != "user_id" && attr.attributeName != "user_key") {
                attributesForUpdate.add(attr)
            }
        }

        if (attributesForUpdate.isNotEmpty() && canSendFor(respondent, credentials)) {
            val maxBatchSize = 100
            // For example, 250 attributes become chunks of 100, 100 and 50, each queued as its own
            // SetAttributes action. Exactly 100 still takes the single-action path.
            if (attributesForUpdate.size > maxBatchSize) {
                // Larger updates are sent in batches
                val chunks = attributesForUpdate.asSequence().chunked(maxBatchSize)
                for (chunk in chunks) {
                    enqueueAction(buildSetAttributes(respondent, credentials, chunk))
                }
            } else {
                val action = buildSetAttributes(respondent, credentials, attributesForUpdate)
                enqueueAction(action)
            }
        }
    }

    override fun sendInvokeEvent(
        event: UserEvent,
    ) {
        val respondent = respondentHolder.loadRespondent()
        val credentials = credentialsFrom(credentialsSource.persistence.loadUserAttributes())

        if (canSendFor(respondent, credentials)) {
            val invokedEvent = ContactAction.InvokeEvent.Event(
                eventName = event.name,
                type = event.type,
            )
            val action = ContactAction.InvokeEvent(
                userKey = credentials.userKey,
                userId = credentials.userId,
                respondentUuid = respondent.uuid,
                events = listOf(invokedEvent),
                sessionInitiated = false,
            )
            // Events skip enqueueAction. The stored list is replaced by the QueuedEventAppender
            // result under the queue's own storage lock. Because isSending is tested and set under
            // that same lock, two calls here cannot both launch a send job. Any older job is
            // cancelled before a new one starts.
            val queue = sendQueue as ContactsSendQueue
            synchronized(queue.storage) {
                val appendEvent = QueuedEventAppender(queue, action)
                val persistence = queue.storage.persistence
                persistence.saveContactActions(appendEvent.invoke(persistence.loadContactActions()))
                if (!queue.isSending) {
                    queue.isSending = true
                    queue.sendJob?.cancel(null)
                    queue.sendJob = queue.scope.launch(block = QueueSendBlock(13, null, queue))
                }
            }
        }
    }

    override fun clear() {
        // ClearQueue is posted first. logout then removes the verification timestamp, and
        // clearUserData wipes the remaining persisted data except the queued actions.
        notifier.events.post(ClearQueue)
        logout()
        clearUserData()
    }

    override fun setVerificationLevel(
        level: VerificationLevel,
    ) {
        // A level change can flip isConfigured, so the notifier is told the new value on every
        // call, as setStatus also does.
        verificationLevel = level
        notifier.updateConfigured(isConfigured())
    }

    override fun start() {
        // Three ContactsCallback instances bound to this manager, told apart by their int
        // argument, are installed on the notifier, the state flow and the send queue.
        notifier.contactsValidator = ContactsCallback(this, 0)
        val configured = isConfigured()
        notifier.updateConfigured(configured)

        val flow = stateProvider.stateFlow as StateObservable
        val collector = ContactsCallback(this, 1)
        flow.subscribe(ListenerAdapter(3, collector))

        (sendQueue as ContactsSendQueue).listener = ContactsCallback(this, 2)

        val respondent = respondentHolder.loadRespondent()
        // verified is seeded from the stored respondent. Only verifyUser sets it afterwards, and
        // logout does not reset it.
        verified = respondent.isVerified

        // Under the lock, every stored InvokeEvent is rewritten with sessionInitiated = true and
        // saved. The list is then reloaded, so the posted tasks match exactly what persistence
        // holds.
        val actions = synchronized(storage) {
            val persistence = storage.persistence
            val currentActions = persistence.loadContactActions()
            val updated = currentActions.map { action ->
                if (action is ContactAction.InvokeEvent) {
                    action.copy(sessionInitiated = true)
                } else {
                    action
                }
            }
            persistence.saveContactActions(updated)
            storage.persistence.loadContactActions()
        }

        val configuredActions = actions.map { action ->
            ActionTask(0, this, action)
        }

        // All stored actions are reposted together as one TaskBatch, one ActionTask each.
        notifier.events.post(TaskBatch(configuredActions))
    }

    override fun setStatus(
        status: Status,
    ) {
        this.status = status
        notifier.updateConfigured(isConfigured())
    }

    override fun isReady(): Boolean {
        // This reads the respondent's stored flag, not the verified field. For example, with
        // status ENABLED, an unverified respondent, level OPTIONAL and key "k", the result is
        // true. Under REQUIRED it stays false until the respondent is verified.
        val statusReady = status == Status.ENABLED

        val verified = respondentHolder.loadRespondent().isVerified ||
            (verificationLevel == VerificationLevel.OPTIONAL &&
                credentialsFrom(credentialsSource.persistence.loadUserAttributes()).userKey.isNotEmpty())

        return statusReady && verified
    }

    override suspend fun sendBackendTargeting(
        allAttributes: ArrayList<Attribute>,
        incomingAttributes: ArrayList<Attribute>,
    ): Any? {
        val credentials = credentialsFrom(credentialsSource.persistence.loadUserAttributes())

        // REQUIRED needs both key and id. Every other level, UNKNOWN included, needs only the key.
        // Failing the check throws before anything is sent.
        val isCredentialInvalid = when (verificationLevel) {
            VerificationLevel.REQUIRED -> credentials.userKey.isEmpty() || credentials.userId.isEmpty()
            else -> credentials.userKey.isEmpty()
        }

        if (isCredentialInvalid) {
            throw IllegalStateException("Invalid credentials")
        }

        val actions = synchronized(storage) {
            storage.persistence.loadContactActions()
        }
        // The snapshot is taken under the lock, but the wait itself runs outside it. An empty
        // queue skips the wait.
        if (actions.isNotEmpty()) {
            waitForPendingActions()
        }

        val respondent = respondentHolder.loadRespondent()
        val body = BackendTargetingRequestBody(
            ContactsApiModels.User(credentials.userKey, credentials.userId),
            ContactsApiModels.Respondent(respondent.uuid),
            allAttributes,
            incomingAttributes
        )

        // The request block runs on the injected dispatcher, and its result is returned untyped.
        return withContext(dispatcher, ContactsRequestBlock(this, body, null, 17))
    }

    fun enqueueAction(action: ContactAction) {
        // The action is stored before its task is posted, so it is already persisted when the send
        // starts. removeAction uses List.minus, which drops only the first equal element.
        synchronized(storage) {
            val persistence = storage.persistence
            persistence.saveContactActions(persistence.loadContactActions().plus(action))
        }
        val configuredAction = ActionTask(0, this, action)
        notifier.events.post(TaskBatch(listOf(configuredAction)))
    }

    suspend fun waitForPendingActions() {
        logger.log("Contacts", "Delaying backend targeting until pending actions are sent")
        val queue = sendQueue as ContactsSendQueue
        // The job reference is read under the queue lock, but join happens after the lock is
        // released, so the running job is not blocked by this wait. A null job skips the join.
        synchronized(queue.storage) {
            queue.sendJob
        }?.join()

        // The deferred is handed to CompletionTask through a posted batch. The await suspends
        // until something completes it, and indefinitely if nothing does.
        val pendingAction = CompletableDeferred<Unit>()
        val sendPendingAction = CompletionTask(pendingAction)
        notifier.events.post(TaskBatch(listOf(sendPendingAction)))
        pendingAction.await()
    }

    fun canSendFor(respondent: Respondent, loaded: Credentials): Boolean {
        // For example, under REQUIRED with key "k", id "i", an unverified respondent and no stored
        // VerifyUser, the result is false. Once a VerifyUser is queued, the same call returns
        // true. Levels other than REQUIRED need only a non-empty key.
        if (status == Status.DISABLED) {
            return false
        }
        return when (verificationLevel) {
            VerificationLevel.REQUIRED -> {
                if (loaded.userKey.isEmpty() || loaded.userId.isEmpty()) return false
                if (!respondent.isVerified) {
                    val actions = synchronized(storage) { storage.persistence.loadContactActions() }
                    val verifyActions = actions.filterIsInstance<ContactAction.VerifyUser>()
                    if (verifyActions.isEmpty()) return false
                }
                true
            }
            else -> {
                loaded.userKey.isNotEmpty()
            }
        }
    }

    fun isConfigured(): Boolean {
        val state = stateProvider.currentState()
        // Needs the provider state to be initialized and enabled, and both volatile fields to have
        // left UNKNOWN.
        return state.isInitialized && state.isEnabled && status != Status.UNKNOWN && verificationLevel != VerificationLevel.UNKNOWN
    }

    fun clearUserData() {
        synchronized(storage) {
            val persistence = storage.persistence
            // Actions are loaded before persistence.clear() and saved again afterwards, so the
            // pending queue survives the wipe. The three caches are reset inside the same lock.
            val actions = persistence.loadContactActions()
            persistence.clear()
            persistence.saveContactActions(actions)
            with(userDataStore) {
                userCache = emptyMap()
                attributesCache = emptyMap()
                keysCache = emptySet()
            }
        }
        logger.log("Contacts", "User data cleared")
    }

    fun logout() {
        synchronized(storage) {
            // Only the verification timestamp is removed. Other preferences and the queued actions
            // stay.
            val prefs = storage.persistence.preferences as SharedPreferences
            prefs.edit {
                remove("respondentVerificationTimeKey")
            }
        }
        logger.log("Contacts", "User logged out")
    }

    fun removeAction(action: ContactAction) {
        synchronized(storage) {
            val persistence = storage.persistence
            persistence.saveContactActions(persistence.loadContactActions().minus(action))
        }
    }

    @Throws(ContactsHttpException::class)
    fun verifyUser(action: ContactAction.VerifyUser) {
        logger.log("Contacts", "User verification started")
        // If the API throws ContactsHttpException, the timestamp is not written and verified keeps
        // its old value, because both steps come after this call.
        api.verifyUser(action.toRequestBody())

        synchronized(storage) {
            val prefs = storage.persistence.preferences as SharedPreferences
            prefs.edit {
                putLong("respondentVerificationTimeKey", System.currentTimeMillis())
            }
        }
        verified = true
        logger.log("Contacts", "User verification success")
    }

    companion object {
        /**
         * Each attribute's name, value and type are copied in list order. The credentials and
         * respondent uuid are shared by the whole batch.
         */
        fun buildSetAttributes(
            respondent: Respondent,
            loaded: Credentials,
            attributes: List<Attribute>
        ): ContactAction.SetAttributes {
            return ContactAction.SetAttributes(
                userKey = loaded.userKey,
                userId = loaded.userId,
                respondentUuid = respondent.uuid,
                attributes = attributes.map { attr ->
                    ContactAction.SetAttributes.Attribute(
                        attributeName = attr.attributeName,
                        value = attr.value,
                        type = attr.type
                    )
                }
            )
        }

        fun credentialsFrom(attributes: List<Attribute>): Credentials {
            // A missing attribute or a null value becomes an empty string, so callers test isEmpty
            // rather than null.
            val userKey = findUserKeyAttribute(attributes)?.value.orEmpty()
            val userId = findUserIdAttribute(attributes)?.value.orEmpty()
            return Credentials(userKey, userId)
        }
    }
}
