// Stand-in for the verification back end (REST, the customer channel, and the socket.io endpoint through SocketStandIn), serving TLS on 127.0.0.1:443.
package stubs.backend

import localtls.LocalTls
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.net.BindException
import java.net.InetAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps the verification requests merchants create and answers each call from what it is sent
 * and what it has stored for that request: the services still pending, the proofs and values
 * received (decrypting what the SDK encrypts with the request's RSA key), the codes sent for phone
 * and email, and the status these lead to. Host names reach it through the JVM's hosts file
 * (stubs/servers/hosts); its certificate is LocalTls's, which the run trusts.
 *
 * merchants: client id to secret key (Basic auth); tokens: access token to client id (Bearer);
 * phrases: the phrase table (phrase id to text) sent as every request's translations;
 * trials: the client ids on a trial account;
 * languages: the languages a customer may pick (language code to its phrase table, sent in place
 * of phrases for that language).
 */
class BackendStandIn(
    private val merchants: Map<String, String>,
    private val tokens: Map<String, String> = emptyMap(),
    private val latestSdkVersion: String = "1.8.9",
    private val phrases: Map<String, String> = emptyMap(),
    private val trials: Set<String> = emptySet(),
    private val languages: Map<String, Map<String, String>> = emptyMap(),
) : AutoCloseable {
    /** One verification request and what has happened to it. */
    class VerificationRequest(val id: String, val clientId: String, val request: JSONObject, val number: Long) {
        val reference: String = request.getString("reference")
        val customerId: String = request.optString("customer_id")
        val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val services = SERVICES.filter { request.has(it) }
        /** The values and proofs received for each service. */
        val received: MutableMap<String, JSONObject> = ConcurrentHashMap()
        /** Services done: proofs in, or phone or email verified by its code. */
        val done: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val declined: MutableMap<String, String> = ConcurrentHashMap()
        /** Services whose proofs are in while their OCR form (show_ocr_form "1") is still due from the customer. */
        val formDue: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val codes: MutableMap<String, String> = ConcurrentHashMap()
        /** Codes sent for each service. */
        val attempts: MutableMap<String, Int> = ConcurrentHashMap()
        /** The persistent profile picked (its request's number), and whether the wait for one ended. */
        var persistentProfile: Long? = null
        var persistentWaitEnded = false
        val answers = CopyOnWriteArrayList<JSONObject>()
        var consent: String? = null
        var event = "request.pending"
        /** Whether the SDK opened the request by its id (its verification data was fetched). */
        @Volatile var opened = false

        val pending get() = services.filter { it !in done && it !in declined }
    }

    val requests = ConcurrentHashMap<String, VerificationRequest>()
    /** Help feedback received, in arrival order. */
    val feedback = CopyOnWriteArrayList<JSONObject>()
    val socket = SocketStandIn()
    private val eidv = EidvStandIn(this)
    /** The capture screen's detection websocket and its NS socket.io endpoint. */
    val detection = DetectionStandIn()
    val ns = NsStandIn()
    /** "METHOD path" of every call received, in arrival order. */
    val calls = CopyOnWriteArrayList<String>()
    /** How long each REST answer is held back, as a slow back end would. */
    @Volatile var delayMillis = 0L
    private val channels = CopyOnWriteArrayList<Pair<String, WebSocket>>()
    private var server: MockWebServer? = null

    /** Listens on 127.0.0.1:443, waiting up to five minutes while another run holds the port. */
    fun start(): BackendStandIn {
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            val candidate = MockWebServer()
            candidate.useHttps(LocalTls.certificates.sslSocketFactory(), false)
            candidate.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            try {
                candidate.start(InetAddress.getByName("127.0.0.1"), 443)
                server = candidate
                return this
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    override fun close() {
        channels.forEach { it.second.close(1001, null) }
        socket.close()
        server?.shutdown()
    }

    /** Creates a request as the merchant's back end would (POST / with the request object). */
    fun createRequest(clientId: String, request: JSONObject): VerificationRequest {
        val created = VerificationRequest(UUID.randomUUID().toString().replace("-", ""), clientId, request, requests.size + 1L)
        requests[created.id] = created
        channels.filter { it.first == "$clientId/${created.customerId}" }.forEach { it.second.send(link(created).toString()) }
        return created
    }

    fun byReference(reference: String) = requests.values.firstOrNull { it.reference == reference }

    private fun answer(call: RecordedRequest): MockResponse = try {
        // HTTP/2 names the host in ":authority", HTTP/1.1 (websockets) in "Host".
        val host = (call.getHeader("Host") ?: call.getHeader(":authority")).orEmpty().substringBefore(':')
        val path = call.requestUrl!!.encodedPath
        calls += "${call.method} $path"
        val body = call.body.readUtf8().let { if (it.isBlank()) JSONObject() else JSONObject(it) }
        when {
            path.startsWith("/v2.0") -> socket.upgrade(call)
            path.startsWith("/ml/") -> detection.upgrade(call)
            path.startsWith("/v1.1") -> ns.upgrade(call)
            host == "eidv.verify.example" || host == "app.verify.example" -> eidv.answer(call, host, path)
            host.startsWith("app-sdk.") -> customerChannel(call, path, body)
            host.startsWith("ra.") -> questionnaire(path, body)
            host == "registry.npmjs.org" -> ok(JSONObject().put("version", latestSdkVersion))
            host == "jitpack.io" -> ok(JSONObject().put("version", latestSdkVersion).put("status", "ok"))
            host == "pub.dev" -> ok(JSONObject().put("latest", JSONObject().put("version", latestSdkVersion)))
            path == "/sdk/request/status/" -> finalStatus(call, body)
            path.startsWith("/api/v2/") -> app(path.removePrefix("/api/v2/").split('/'), body)
            path == "/" && call.method == "POST" -> merchantApi(call, body)
            else -> error(404, "Not found")
        }
    } catch (e: Exception) {
        error(400, e.toString())
    }

    private fun clientOf(call: RecordedRequest): String? {
        val auth = call.getHeader("Authorization").orEmpty()
        if (auth.startsWith("Bearer ")) return tokens[auth.removePrefix("Bearer ")]
        if (!auth.startsWith("Basic ")) return null
        val (id, secret) = String(Base64.getDecoder().decode(auth.removePrefix("Basic "))).split(':', limit = 2)
        return id.takeIf { merchants[it] == secret }
    }

    /** POST to the merchant API: a new request, or a service's data for an existing one. */
    private fun merchantApi(call: RecordedRequest, body: JSONObject): MockResponse {
        if (body.has("request_id")) {
            val request = requests[body.getString("request_id")] ?: return error(404, "Invalid request ID provided")
            if (request.event != "request.pending") return error(400, "Request is already ${request.event}")
            val payload = if (body.has("e_data")) decrypt(request, body) else body
            val services = request.services.filter { payload.has(it) }
            if (services.isEmpty()) return error(400, "No pending service in the data")
            for (service in services) {
                val data = payload.getJSONObject(service)
                val merged = request.received.getOrPut(service) { JSONObject() }
                data.keys().forEach { merged.put(it, data.get(it)) }
                // A phone number or email is only kept: its service is done once its code is verified.
                if (service == "phone" || service == "email_verify") continue
                val refused = refusal(request, service, merged)
                when {
                    refused != null -> request.declined[service] = refused
                    // The proofs of a step that shows its OCR form wait for the form (a post without proof) before it is done.
                    data.has("proof") && request.request.optJSONObject(service)?.optString("show_ocr_form") == "1" -> request.formDue += service
                    else -> {
                        request.formDue -= service
                        request.done += service
                    }
                }
            }
            settle(request)
            return ok(JSONObject().put("error", false).put("event", request.event).put("message", "${services.joinToString()} received"))
        }
        val client = clientOf(call) ?: return error(401, "Authorization keys are missing/invalid")
        if (body.optString("reference").isEmpty()) return error(400, "reference is required")
        if (SERVICES.none { body.has(it) }) return error(400, "No service requested")
        // A reference already used names that request: it is resumed, or its outcome is told.
        requests.values.firstOrNull { it.clientId == client && it.reference == body.getString("reference") }
            ?.let { return ok(link(it)) }
        return ok(link(createRequest(client, body)))
    }

    /** Why a document's proof is refused: a country or a type the request does not accept. */
    private fun refusal(request: VerificationRequest, service: String, data: JSONObject): String? {
        if (service !in listOf("document", "document_two", "address")) return null
        val countries = request.request.optJSONArray("allowed_countries")
        val types = request.request.optJSONObject(service)?.optJSONArray("supported_types")
        return when {
            countries != null && data.has("country") && (0 until countries.length()).none { countries.getString(it).equals(data.getString("country"), true) } ->
                "Document country is not accepted"
            types != null && data.has("selected_type") && (0 until types.length()).none { types.getString(it) == data.getString("selected_type") } ->
                "Document type is not accepted"
            else -> null
        }
    }

    private fun link(request: VerificationRequest) = JSONObject().put("reference", request.reference)
        .put("event", request.event).put("error", false)
        .put("verification_url", "https://app.idverify.example/verification/process/${request.id}")

    /** The verification app's calls, under /api/v2/. */
    private fun app(parts: List<String>, body: JSONObject): MockResponse {
        val request = parts.firstNotNullOfOrNull { requests[it] } ?: requests[body.optString("request_id")]
        return when {
            parts[0] == "verify" && parts[1] == "data" -> verificationData(request, parts.getOrNull(3))
            request == null && parts[0] != "mob" -> error(404, "Invalid request ID provided")
            parts[0] == "service" && parts[1] == "status" -> serviceStatus(request!!, body.optString("current_retry_service"))
            parts[0] == "service" && parts[1] == "ocr" -> ocrStatus(request!!, body.optString("current_retry_service"))
            parts[0] == "verification" && parts[1] == "status" -> ok(statusOf(request!!))
            parts[0] == "proofs" -> proofImage(request!!, parts[2], parts[3])?.let {
                MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it))
            } ?: error(404, "No such proof")
            parts[0] == "user_consent" -> consent(request!!, body.optString("consent_status"))
            parts[0] == "verify" && parts[1] == "service_retry" -> retry(request!!, body)
            parts[0] == "verify" && parts[1] == "save" -> skipAddress(request!!, body)
            parts[0] == "verify" -> verifyCode(request!!, if (parts[1] == "verify_email_code") "email_verify" else "phone", body)
            parts[0] == "mob" -> helpFeedback(body)
            parts[0].endsWith("_decline") -> decline(request!!, if (parts[0] == "email_decline") "email_verify" else "phone")
            parts[0] == "sms" || parts[0] == "email" -> ok(sendCode(request!!, if (parts[0] == "email") "email_verify" else "phone"))
            parts[0] == "persistent" -> persistentStatus(request!!)
            parts[0] == "set_persistent_profile" -> pickProfile(request!!, body.optLong("service_id"))
            parts[0] == "set_end_persistent_wait_time" -> {
                request!!.persistentWaitEnded = true
                ok(JSONObject().put("error", false).put("message", "Wait ended"))
            }
            else -> error(404, "Not found")
        }
    }

    private fun verificationData(request: VerificationRequest?, language: String?): MockResponse {
        if (request == null) return ok(JSONObject().put("error", true)
            .put("data", JSONObject().put("error", true).put("message", "Invalid request ID provided")))
        request.opened = true
        val r = request.request
        val steps = JSONObject()
        request.pending.forEach { steps.put(it, stepView(request, it)) }
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getEncoder().encodeToString(request.keys.public.encoded) + "\n-----END PUBLIC KEY-----"
        val requestData = JSONObject().put("reference", request.reference).put("country", r.optString("country"))
            .put("language_code", language ?: r.optString("language", "EN")).put("redirect_url", r.optString("redirect_url"))
            .put("verification_mode", r.optString("verification_mode", "any")).put("show_results", r.optString("show_results", "1"))
            .put("allow_online", r.optString("allow_online", "1")).put("allow_offline", r.optString("allow_offline", "1"))
            .put("allow_na_ocr_inputs", r.optString("allow_na_ocr_inputs", "0")).put("status", request.event).put("rsa_public_key", pem)
            .put("allow_persistentidv", r.optString("allow_persistentidv", "0")).put("is_trl", request.clientId in trials)
            .put("enable_realistic_verification_data", r.optString("enable_realistic_verification_data", "0"))
            .put("phone_number", PhoneCodes.of(countries(request)))
            // The merchant's NFC country lists (country names), passed on as given.
            .put("nfc_supported_countries", r.optJSONArray("nfc_supported_countries") ?: JSONArray())
            .put("nfc_id_supported_countries", r.optJSONArray("nfc_id_supported_countries") ?: JSONArray())
        val translations = JSONArray()
        val shown = requestData.getString("language_code").uppercase()
        (languages[shown] ?: phrases).forEach { (id, text) -> translations.put(JSONObject().put("phrase_id", id).put("translation", text)) }
        // Each language offered is named in English and, under a phrase of its own, in the language shown.
        val offered = JSONArray()
        languages.keys.forEach { code ->
            offered.put(JSONObject().put("iso_code", code).put("name", Locale(code).getDisplayLanguage(Locale.ENGLISH)).put("phrase_id", "language-$code"))
            translations.put(JSONObject().put("phrase_id", "language-$code").put("translation", Locale(code).getDisplayLanguage(Locale(shown))))
        }
        // Each allowed country's nationality, as the OCR form shows it, is told by the country's name.
        val allowed = countries(request)
        (0 until allowed.length()).map { allowed.getJSONObject(it) }.forEach {
            translations.put(JSONObject().put("phrase_id", it.getString("nationality_phrase_id")).put("translation", it.getString("nicename")))
        }
        val data = JSONObject().put("error", false).put("request", requestData)
            .put("settings", r.optJSONArray("settings") ?: JSONArray()).put("pending_steps", if (steps.length() == 0) JSONArray() else steps)
            .put("translations", translations).put("allowed_countries", allowed).put("supported_languages", offered)
        // The forms of the checks run on the customer's data show what the merchant gave.
        for ((key, service) in listOf("ocr_inputs" to "background_checks", "aml_ocr_inputs" to "aml_for_businesses")) {
            if (service in request.pending) data.put(key, JSONObject().put("steps", JSONObject().put(service, ocrFields(request.request.getJSONObject(service)))))
        }
        return ok(JSONObject().put("error", false).put("data", data))
    }

    /** The request object's allowed_countries (ISO codes), else every ISO country, with English names and a nationality phrase each. */
    private fun countries(request: VerificationRequest): JSONArray {
        val given = request.request.optJSONArray("allowed_countries")
        val codes = if (given != null) (0 until given.length()).map { given.getString(it) } else Locale.getISOCountries().toList()
        return JSONArray(codes.map { iso ->
            JSONObject().put("iso", iso.lowercase()).put("nicename", Locale("", iso.uppercase()).getDisplayCountry(Locale.ENGLISH))
                .put("nationality_phrase_id", "nationality-${iso.lowercase()}")
        })
    }

    /** Every OCR field, as the SDK reads them: the value where the object has one, else "" (hidden). */
    private fun ocrFields(settings: JSONObject) = JSONObject().apply {
        OCR_FIELDS.forEach { field -> put(field, settings.optString(field)) }
        val name = settings.optJSONObject("name") ?: JSONObject()
        put("name", JSONObject().apply { NAME_FIELDS.forEach { put(it, name.optString(it)) } })
    }

    /** A pending step as the SDK reads it, from the request object's settings for the service. */
    private fun stepView(request: VerificationRequest, service: String): JSONObject {
        val settings = request.request.optJSONObject(service) ?: JSONObject()
        val backside = settings.optString("backside_proof_required", "0")
        val view = JSONObject().put("verification_mode", settings.optString("verification_mode", request.request.optString("verification_mode", "any")))
            .put("allow_online", settings.optString("allow_online", "1")).put("allow_offline", settings.optString("allow_offline", "1"))
            .put("backside_proof_required", backside).put("show_ocr_form", settings.optString("show_ocr_form", "0"))
            .put("required_proofs", JSONArray().put("proof").apply { if (backside == "1") put("additional_proof") })
            .put("supported_types", settings.optJSONArray("supported_types") ?: JSONArray())
            .put("with_face", settings.optString("with_face", "1")).put("length", CODE_LENGTH).put("initial_verification", false)
        // A contact the request object gives is shown for the code; without one the customer types it.
        val shown = if (service == "phone") "phone_number" else if (service == "email_verify") "email" else "text"
        if (settings.has(shown)) view.put("data_to_show", settings.getString(shown))
        settings.optString("questionnaire_type").takeIf { it.isNotEmpty() }?.let { view.put("questionnaire_type", it) }
        view.put("ocr_inputs", ocrFields(settings))
        if (service == "kyb") {
            // An input the request object names is shown and required ("1"); the others are hidden ("").
            view.put("required_inputs", JSONObject().put("company_name", if (settings.has("company_name")) "1" else "")
                .put("company_registration_number", if (settings.has("company_registration_number")) "1" else ""))
            settings.optString("kyb_country").takeIf { it.isNotEmpty() }?.let { view.put("kyb_country", it) }
            view.put("kyb_country_lable_list", settings.optJSONArray("kyb_country_lable_list") ?: JSONArray(countries(request).let { all ->
                (0 until all.length()).map { all.getJSONObject(it) }.map {
                    JSONObject().put("iso_code", it.getString("iso")).put("country_code", it.getString("iso")).put("kyb_country_state", it.getString("nicename"))
                }
            }))
        }
        return view
    }

    private fun serviceStatus(request: VerificationRequest, service: String): MockResponse {
        val data = request.received[service]
        val proofs = JSONArray()
        listOf("proof", "additional_proof").filter { data?.has(it) == true }.forEach {
            proofs.put(JSONObject().put("name", it).put("url", "https://app.idverify.example/api/v2/proofs/${request.id}/$service/$it"))
        }
        val missing = service in request.services && service !in request.declined && service !in request.done && service !in request.formDue
        return ok(JSONObject().put("error", false).put("request_retry", missing)
            .put("initial_verification_reasons", JSONArray().apply { if (missing) put("$service proof was not received") })
            .put("proofs", proofs))
    }

    /** The values known for the service: those the merchant gave, overwritten by those received. */
    private fun ocrStatus(request: VerificationRequest, service: String): MockResponse {
        val data = request.received[service] ?: return ok(JSONObject().put("error", false))
        val values = JSONObject((request.request.optJSONObject(service) ?: JSONObject()).toString())
        data.keys().forEach { values.put(it, data.get(it)) }
        return ok(JSONObject().put("error", false).put("data", JSONObject().put("ml_selected_type", data.optString("selected_type"))
            .put("ocr_inputs", JSONObject().put("steps", JSONObject().put(service, ocrFields(values))))))
    }

    /** The request's status: no data while services are pending, then the outcome. */
    private fun statusOf(request: VerificationRequest): JSONObject {
        if (request.event == "request.pending") return JSONObject().put("error", false).put("data", JSONObject.NULL)
        val reason = JSONObject()
        request.declined.forEach { (service, why) -> reason.put(service, JSONArray().put(JSONObject().put("decline_phrase", why))) }
        // With allow_retry "1", the declined services may be done again.
        val retry = request.request.optString("allow_retry") == "1" && request.declined.isNotEmpty()
        return JSONObject().put("error", false).put("data", JSONObject().put("status", request.event).put("has_retry", retry)
            .put("retry_services", if (retry) JSONArray(request.declined.keys.toList()) else JSONArray()).put("reason", reason))
    }

    /**
     * Decides the request once nothing is pending, and tells the request's sockets once the answer
     * to the call that decided it is out (STATUS_PUSH_MILLIS later), unless a retry reopened it.
     */
    internal fun settle(request: VerificationRequest) {
        if (request.event != "request.pending" || request.pending.isNotEmpty()) return
        val event = if (request.declined.isEmpty()) "verification.accepted" else "verification.declined"
        request.event = event
        socket.pushStatus(request.id, statusOf(request), STATUS_PUSH_MILLIS) { request.event == event }
    }

    private fun consent(request: VerificationRequest, status: String): MockResponse {
        request.consent = status
        if (status != "1") request.event = "verification.cancelled"
        return ok(JSONObject().put("error", false).put("message", if (status == "1") "Consent accepted" else "Consent declined"))
    }

    /** The services of retry_services (or current_retry_service) start over. */
    private fun retry(request: VerificationRequest, body: JSONObject): MockResponse {
        val given = body.optJSONArray("retry_services")
        val services = if (given != null) (0 until given.length()).map { given.getString(it) } else listOf(body.optString("current_retry_service"))
        services.forEach {
            request.received.remove(it)
            request.done.remove(it)
            request.formDue.remove(it)
            request.declined.remove(it)
        }
        if (request.event != "verification.cancelled") request.event = "request.pending"
        return ok(JSONObject().put("error", false).put("message", "Retry of ${services.joinToString()} allowed"))
    }

    /** Skips the address service; the body, encrypted with the request's key when it has one, must open. */
    private fun skipAddress(request: VerificationRequest, body: JSONObject): MockResponse {
        if (body.has("e_data")) decrypt(request, body)
        request.done += "address"
        settle(request)
        return ok(JSONObject().put("error", false))
    }

    /** A new code for the phone or email service (read from codes, as the customer would). */
    private fun sendCode(request: VerificationRequest, service: String): JSONObject {
        request.codes[service] = (1..CODE_LENGTH).map { RANDOM.nextInt(10) }.joinToString("")
        val sent = request.attempts.merge(service, 1, Int::plus)!!
        return JSONObject().put("error", false).put("message", "Verification code sent").put("attempts", sent)
    }

    private fun verifyCode(request: VerificationRequest, service: String, body: JSONObject): MockResponse {
        val code = request.codes[service] ?: return error(400, "No code was sent")
        if (body.optString("verification_code") == code) {
            request.done += service
            settle(request)
            return ok(JSONObject().put("error", false).put("message", "Verified"))
        }
        return ok(JSONObject().put("error", true).put("message", "Invalid code"))
    }

    private fun decline(request: VerificationRequest, service: String): MockResponse {
        request.declined[service] = "$service was not verified"
        settle(request)
        return ok(JSONObject().put("error", false).put("event", request.event).put("message", "$service declined"))
    }

    /** Help feedback, whose token must be sha256 of the salt and the request's reference. */
    private fun helpFeedback(body: JSONObject): MockResponse {
        val reference = body.optString("request_id").trim()
        val token = MessageDigest.getInstance("SHA-256").digest("YOUR_HELP_TOKEN_SALT$reference".toByteArray())
            .joinToString("") { "%02x".format(it) }
        if (byReference(reference) == null || !body.optString("token").equals(token, ignoreCase = true)) {
            return error(403, "Invalid feedback token")
        }
        feedback += body
        return ok(JSONObject().put("error", false).put("message", "Feedback saved"))
    }

    /** Earlier accepted requests of the same client and customer that hold a document. */
    private fun profileRequests(request: VerificationRequest) = requests.values.filter {
        it !== request && it.clientId == request.clientId && it.customerId == request.customerId &&
            it.event == "verification.accepted" && it.received["document"] != null
    }

    /** The profiles to pick from while neither a pick nor the end of the wait came, else the end. */
    private fun persistentStatus(request: VerificationRequest): MockResponse {
        val found = profileRequests(request)
        val waiting = found.isNotEmpty() && request.persistentProfile == null && !request.persistentWaitEnded
        val answer = JSONObject().put("error", false).put("end_persistent_wait_time", !waiting).put("continue_polling", false)
        if (waiting) answer.put("persistent_profiles", JSONObject().put("persistent_profiles", JSONArray(found.map { old ->
            val document = old.received["document"]!!
            JSONObject().put("service_id", old.number).put("full_name", document.optJSONObject("name")?.optString("full_name"))
                .put("dob", document.optString("dob")).put("document_number", document.optString("document_number"))
        })))
        return ok(answer)
    }

    /** The picked profile's document stands as this request's document. */
    private fun pickProfile(request: VerificationRequest, serviceId: Long): MockResponse {
        val old = profileRequests(request).firstOrNull { it.number == serviceId } ?: return error(404, "No such profile")
        request.persistentProfile = serviceId
        request.received["document"] = JSONObject(old.received["document"].toString())
        request.done += "document"
        settle(request)
        return ok(JSONObject().put("error", false).put("message", "Profile saved"))
    }

    /**
     * The final outcome by reference, for the merchant, or without keys for a request the SDK
     * opened by its id (a start with the encrypted_id the merchant's back end made).
     */
    private fun finalStatus(call: RecordedRequest, body: JSONObject): MockResponse {
        val keyless = call.getHeader("Authorization").isNullOrBlank()
        val client = clientOf(call)
        // With no keys only a request the SDK opened is answered; wrong keys answer nothing (401).
        val request = byReference(body.optString("reference"))?.takeIf { if (keyless) it.opened else it.clientId == client }
            ?: return if (client == null) error(401, "Authorization keys are missing/invalid") else ok(JSONObject().put("event", "request.invalid").put("error", JSONObject().put("message", "Invalid reference")))
        val result = JSONObject()
        val data = JSONObject()
        request.services.forEach { service ->
            result.put(service, if (service in request.declined) 0 else if (service in request.done) 1 else JSONObject.NULL)
            request.received[service]?.let { received ->
                data.put(service, JSONObject(received.toString()).apply { remove("proof"); remove("additional_proof") })
            }
        }
        val answer = JSONObject().put("reference", request.reference).put("event", request.event)
            .put("verification_result", result).put("verification_data", data)
        if (request.declined.isNotEmpty()) answer.put("declined_reason", request.declined.values.joinToString())
        return ok(answer)
    }

    /** The registered customer's poll and channel. */
    private fun customerChannel(call: RecordedRequest, path: String, body: JSONObject): MockResponse {
        if (path == "/api/sdk/socket") {
            val url = call.requestUrl!!
            val key = "${url.queryParameter("client_id")}/${url.queryParameter("customer_id")}"
            return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    channels += key to webSocket
                    latestOf(key)?.takeIf { it.event == "request.pending" }?.let { webSocket.send(link(it).toString()) }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    channels.removeIf { it.second === webSocket }
                    webSocket.close(1000, null)
                }
            })
        }
        val request = latestOf("${body.optString("client_id")}/${body.optString("customer_id")}")
            ?: return error(404, "No verification request for this customer")
        return ok(link(request))
    }

    private fun latestOf(key: String) = requests.values.filter { "${it.clientId}/${it.customerId}" == key }.maxByOrNull { it.number }

    /** Questionnaires: those the request object carries, and the answers sent for them. */
    private fun questionnaire(path: String, body: JSONObject): MockResponse {
        val request = requests[body.optString("request_id")] ?: return error(404, "Invalid request ID provided")
        if (path.endsWith("/set-data")) {
            request.answers += body
            request.done += "questionnaire"
            settle(request)
            return ok(JSONObject().put("error", false).put("message", "Answers saved"))
        }
        val questionnaires = request.request.optJSONObject("questionnaire")?.optJSONArray("questionnaires") ?: JSONArray()
        return ok(JSONObject().put("error", false).put("data", JSONObject().put("data", questionnaires)))
    }

    private fun decrypt(request: VerificationRequest, body: JSONObject): JSONObject {
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        rsa.init(Cipher.DECRYPT_MODE, request.keys.private,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        val key = rsa.doFinal(Base64.getDecoder().decode(body.getString("e_ref")))
        val data = Base64.getDecoder().decode(body.getString("e_data"))
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(data.copyOfRange(0, 16)))
        return JSONObject(String(aes.doFinal(data, 16, data.size - 16)))
    }

    /** The image of a received proof (base64 in the service data). */
    private fun proofImage(request: VerificationRequest, service: String, name: String): ByteArray? =
        request.received[service]?.optString(name)?.takeIf { it.isNotEmpty() }
            ?.let { Base64.getMimeDecoder().decode(it.substringAfter("base64,")) }

    private fun ok(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
        .setHeadersDelay(delayMillis, TimeUnit.MILLISECONDS)

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code).setHeadersDelay(delayMillis, TimeUnit.MILLISECONDS)
        .setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("error", JSONObject().put("message", message)).put("event", "request.invalid").toString())

    private companion object {
        val SERVICES = listOf("face", "document", "document_two", "address", "consent", "phone", "email_verify",
            "background_checks", "aml_for_businesses", "questionnaire", "kyb", "ekyc")
        val OCR_FIELDS = listOf("dob", "document_number", "issue_date", "expiry_date", "gender", "full_address",
            "nationality", "business_name", "business_incorporation_date")
        val NAME_FIELDS = listOf("full_name", "first_name", "middle_name", "last_name")
        const val CODE_LENGTH = 6
        const val STATUS_PUSH_MILLIS = 2000L
        val RANDOM = SecureRandom()
    }
}
