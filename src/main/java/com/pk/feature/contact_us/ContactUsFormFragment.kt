/*
 * Shows a contact-us form for one category, which is read from the "category" argument, and turns
 * it into a FeedbackRequest. afterViewCreated binds the views first, then fills the read-only rows
 * from the user and loyalty-card repositories, then sets which fields are shown for the category.
 * For the rewards category a subject picker drives the rest: each pick clears errors, refills the
 * rows, reshows fields, stores selectedSubject and notifies the host. isValid rebuilds the
 * validation group from selectedCategory and selectedSubject on every call, and submit validates
 * before it builds and hands over the request.
 */
package com.pk.feature.contact_us

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.synevo.ui.view.PapyrusTextView
import com.pk.BuildConfig
import com.pk.R
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.hideKeyboard
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.formatPhoneNumber
import com.pk.shared.genericFragments.WizardFragment
import com.pk.shared.models.FeedbackRequest
import com.pk.shared.models.User
import com.pk.shared.repository.LoyaltyCardsRepository
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.services.Form
import com.pk.shared.services.OnClickSpanUtil
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.forms.CommentEditText
import com.pk.shared.view.forms.CreateEmailEditText
import com.pk.shared.view.forms.DateEditText
import com.pk.shared.view.forms.NameEditText
import com.pk.shared.view.forms.NumberEditText
import com.pk.shared.view.forms.RewardNumberEditText
import com.pk.shared.view.forms.SubjectEditText
import com.pk.shared.view.forms.Form as FormGroup
import com.synevo.util.Res
import kotlin.Result

/**
 * Wizard step for the form, also exposed through the Form interface; all view fields stay null
 * until bindViews runs, so every later access goes through safe calls.
 */
@StabilityInferred(parameters = 0)
class ContactUsFormFragment : WizardFragment(), Form<FeedbackRequest> {
    /**
     * Set only when the host context implements SubjectCallback; it is cleared again on detach, so
     * subject picks made while detached reach no one.
     */
    private var callback: SubjectCallback? = null
    private var category: TextView? = null
    private var commentField: CommentEditText? = null
    private var currentEmailField: View? = null
    private var currentNameField: View? = null
    private var currentPhoneNumberField: View? = null
    private var currentRewardNumberField: View? = null
    private var dateField: DateEditText? = null
    private var dockedEmailCopy: TextView? = null
    private var helpCopy: TextView? = null
    private var newEmailFields: CreateEmailEditText? = null
    private var newNameField: NameEditText? = null
    private var rewardField: NameEditText? = null
    /**
     * Card number of the first loyalty card, or whatever setRewardsNumber stored last; submit
     * copies it into kwikRewardsNumber only for the "other" subject.
     */
    private var rewardsNumber: String? = null
    private var rewardsNumberField: RewardNumberEditText? = null
    /**
     * Loaded from the "category" argument in prePopulate; its label decides visibility, validation
     * and the request category.
     */
    private var selectedCategory: CategoryItem? = null
    internal var selectedSubject: String? = null
    private var storeNumberField: NumberEditText? = null
    private var subjectField: SubjectEditText? = null
    private var ticketNumberField: NumberEditText? = null
    private var undockedEmailCopy: TextView? = null
    private var user: User? = null
    /**
     * Starts as an empty group and is replaced by isValid on every call that has a category or
     * subject it recognizes.
     */
    private var form: FormGroup = FormGroup()

    /**
     * Must run before any method that reads the fields; an id missing from the layout leaves that
     * field null, so later safe calls simply skip it.
     */
    private fun bindViews(view: View) {
        category = view.findViewById(R.id.category)
        subjectField = view.findViewById(R.id.subjectField)
        undockedEmailCopy = view.findViewById(R.id.undockedEmailCopy)
        dockedEmailCopy = view.findViewById(R.id.dockedEmailCopy)
        currentNameField = view.findViewById(R.id.currentNameField)
        currentPhoneNumberField = view.findViewById(R.id.currentPhoneField)
        currentRewardNumberField = view.findViewById(R.id.currentRewardNumberField)
        currentEmailField = view.findViewById(R.id.currentEmailField)
        newNameField = view.findViewById(R.id.newNameField)
        rewardsNumberField = view.findViewById(R.id.rewardsNumberField)
        newEmailFields = view.findViewById(R.id.newEmailField)
        rewardField = view.findViewById(R.id.rewardField)
        dateField = view.findViewById(R.id.dateField)
        storeNumberField = view.findViewById(R.id.storeNumberField)
        ticketNumberField = view.findViewById(R.id.ticketNumberField)
        commentField = view.findViewById(R.id.commentField)
        helpCopy = view.findViewById(R.id.helpCopy)
    }

    /**
     * Shows and hides each field for the chosen rewards subject. The two email-copy views are
     * exact complements: one is visible exactly when the other is hidden. Comparisons are against
     * localized strings, so subject must be one of the subject labels given to subjectField.
     */
    private fun handleRewardsCategoryViewVisibility(subject: String) {
        // Example: for the missed-rewards subject the undocked copy shows and the docked copy
        // hides; for email update it is the other way round.
        undockedEmailCopy?.isVisible =
            (subject == Res.string(R.string.contact_us_form_subject_name_update) ||
                subject == Res.string(R.string.contact_us_form_subject_missed_rewards) ||
                subject == Res.string(R.string.contact_us_form_subject_other))
        dockedEmailCopy?.isVisible =
            !(subject == Res.string(R.string.contact_us_form_subject_name_update) ||
                    subject == Res.string(R.string.contact_us_form_subject_missed_rewards) ||
                    subject == Res.string(R.string.contact_us_form_subject_other))
        // Name row shows for name update and other; phone and rewards-number rows below show only
        // for other.
        currentNameField?.isGone =
            !(subject == Res.string(R.string.contact_us_form_subject_name_update) ||
                    subject == Res.string(R.string.contact_us_form_subject_other))
        currentPhoneNumberField?.isGone =
            !(subject == Res.string(R.string.contact_us_form_subject_other))
        currentRewardNumberField?.isGone =
            !(subject == Res.string(R.string.contact_us_form_subject_other))
        // The current email row shows for every listed subject except missed rewards, which has no
        // entry here.
        currentEmailField?.isGone =
            !(subject == Res.string(R.string.contact_us_form_subject_name_update) ||
                    subject == Res.string(R.string.contact_us_form_subject_email_update) ||
                    subject == Res.string(R.string.contact_us_form_subject_new_rewards_cards) ||
                    subject == Res.string(R.string.contact_us_form_subject_missed_rewards) ||
                    subject == Res.string(R.string.contact_us_form_subject_payment) ||
                    subject == Res.string(R.string.contact_us_form_subject_other))
        newNameField?.isGone = subject != Res.string(R.string.contact_us_form_subject_name_update)
        rewardsNumberField?.isGone = subject !=
                Res.string(R.string.contact_us_form_subject_new_rewards_cards)
        // The new-email hints are set only when the field ends up visible, that is, only for the
        // email-update subject.
        newEmailFields?.let {
            it.isGone = subject != Res.string(R.string.contact_us_form_subject_email_update)
            if (it.isVisible) {
                it.setCreateEmailHint(Res.string(R.string.contact_us_form_new_email_hint), true)
                it.setVerifyEmailHint(Res.string(R.string.contact_us_form_verify_new_email_hint), true)
            }
        }
        rewardField?.isGone = subject != Res.string(R.string.contact_us_form_subject_missed_rewards)
        dateField?.isGone = subject != Res.string(R.string.contact_us_form_subject_missed_rewards)
        storeNumberField?.isGone =
            subject != Res.string(R.string.contact_us_form_subject_missed_rewards)
        ticketNumberField?.isGone =
            subject != Res.string(R.string.contact_us_form_subject_missed_rewards)
        // The comment box shows for all six subject labels, so it is hidden only for a subject
        // outside that list.
        commentField?.isGone = !(subject == Res.string(R.string.contact_us_form_subject_name_update) ||
                subject == Res.string(R.string.contact_us_form_subject_email_update) ||
                subject == Res.string(R.string.contact_us_form_subject_new_rewards_cards) ||
                subject == Res.string(R.string.contact_us_form_subject_payment) ||
                subject == Res.string(R.string.contact_us_form_subject_missed_rewards) ||
                subject == Res.string(R.string.contact_us_form_subject_other))
        helpCopy?.isGone = subject != Res.string(R.string.contact_us_form_subject_payment)

        // Name update, email update and new rewards card make the comment optional, because
        // isValid checks only their own field for those subjects. Missed rewards, payment and
        // other make it required, and isValid puts the comment in their group.
        if (subject == Res.string(R.string.contact_us_form_subject_name_update) ||
            subject == Res.string(R.string.contact_us_form_subject_email_update) ||
            subject == Res.string(R.string.contact_us_form_subject_new_rewards_cards)
        ) {
            commentField?.setRequired(false)
        } else {
            commentField?.setRequired(true)
        }

        // The else branch restores the current-number helper and hint, so switching away from new
        // rewards cards leaves no stale wording.
        if (subject == Res.string(R.string.contact_us_form_subject_new_rewards_cards)) {
            rewardsNumberField?.setHelper(Res.string(R.string.contact_us_form_rewards_number_footer))
            rewardsNumberField?.setHint(Res.string(R.string.contact_us_form_new_rewards_number_hint))
        } else {
            rewardsNumberField?.setHelper(null)
            rewardsNumberField?.setHint(Res.string(R.string.contact_us_form_current_rewards_number_hint))
        }

        // Only missed rewards gets a comment helper; every other subject clears it so an earlier
        // pick leaves nothing behind.
        if (subject == Res.string(R.string.contact_us_form_subject_missed_rewards)) {
            commentField?.setHelper(Res.string(R.string.contact_us_form_comment_header))
        } else {
            commentField?.setHelper(null)
        }
    }

    /**
     * Builds one receipt-help dialog. Each ReceiptInfo value picks its own message and drawable,
     * and the title, button and layout are shared. cancelable(false) is passed to the builder.
     */
    private fun openDialog(info: ReceiptInfo) {
        var message = ""
        var icon = 0

        when (info) {
            ReceiptInfo.DATE -> {
                message = Res.string(R.string.contact_us_form_dialog_message_date)
                icon = R.drawable.receipt_date
            }

            ReceiptInfo.STORE -> {
                message = Res.string(R.string.contact_us_form_dialog_message_store)
                icon = R.drawable.receipt_store
            }

            ReceiptInfo.TICKET -> {
                message = Res.string(R.string.contact_us_form_dialog_message_ticket)
                icon = R.drawable.receipt_ticket
            }
        }

        AlertDialog.Builder()
            .title(R.string.contact_us_form_dialog_title)
            .message(message)
            .drawable(icon)
            .positive(R.string.contact_us_form_dialog_positive)
            .cancelable(false)
            .layout(R.layout.dialog_contact_us_receipt)
            .show()
    }

    /**
     * Fills the labels and values of the four read-only rows. It is called again on every subject
     * pick, which re-reads the argument and re-observes both repositories. Responses other than
     * successful leave the rows as they were.
     */
    private fun prePopulate() {
        (currentNameField?.findViewById<View>(R.id.hint) as PapyrusTextView).setText(
            R.string.contact_us_form_current_name_hint
        )
        (currentPhoneNumberField?.findViewById<View>(R.id.hint) as PapyrusTextView).setText(
            R.string.contact_us_form_current_phone_number_hint
        )
        (currentRewardNumberField?.findViewById<View>(R.id.hint) as PapyrusTextView).setText(
            R.string.contact_us_form_current_rewards_number_hint
        )
        (currentEmailField?.findViewById<View>(R.id.hint) as PapyrusTextView).setText(
            R.string.contact_us_form_current_email_hint
        )

        // Re-read on every call, so a category given to setSelectedCategory is overwritten the
        // next time a subject is picked.
        selectedCategory = arguments?.getParcelable("category")
        category?.text = Res.string(R.string.contact_us_form_category, selectedCategory?.label)

        // observeOnce is bound to viewLifecycleOwner, so this must run only after the view exists.
        // On success both email-copy lines and the name, phone and email rows are filled.
        UserRepository.get().observeOnce(viewLifecycleOwner) {
            when (it?.responseType) {
                Status.SUCCESSFUL -> {
                    user = it.data
                    undockedEmailCopy?.text = Res.string(
                        R.string.contact_us_form_send_email_copy,
                        user?.username
                    )
                    dockedEmailCopy?.text = Res.string(
                        R.string.contact_us_form_send_email_copy,
                        user?.username
                    )
                    (currentNameField?.findViewById<View>(R.id.text) as PapyrusTextView).text = listOfNotNull(
                        user?.firstName,
                        user?.middleInitial,
                        user?.lastName
                    ).joinToString(" ")
                    (currentPhoneNumberField?.findViewById<View>(R.id.text) as PapyrusTextView).text =
                        user?.phone?.formatPhoneNumber()
                    (currentEmailField?.findViewById<View>(R.id.text) as PapyrusTextView).text = user?.username
                }

                else -> {

                }
            }
        }

        // Only the first card in the list is used; an empty or null list leaves rewardsNumber and
        // its row unchanged.
        LoyaltyCardsRepository.get().observeOnce(viewLifecycleOwner) {
            when (it?.responseType) {
                Status.SUCCESSFUL -> {
                    it.data?.firstOrNull()?.let {
                        rewardsNumber = it.cardNumber
                        (currentRewardNumberField?.findViewById<View>(R.id.text) as PapyrusTextView).text =
                            rewardsNumber
                    }
                }

                else -> {

                }
            }

        }
    }

    /**
     * Runs on each subject pick, so error messages from fields of the previous subject do not stay
     * once those fields are hidden or reused.
     */
    private fun resetFieldsErrors() {
        newNameField?.clearErrorMessage()
        rewardsNumberField?.clearErrorMessage()
        newEmailFields?.clearErrorMessage()
        dateField?.setError(null)
        commentField?.setError(null)
    }

    /**
     * bindViews has to precede prePopulate, which writes into the bound views and loads
     * selectedCategory. The visibility checks below depend on both.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        prePopulate()

        // The subject picker shows only for the rewards label. Email row, comment and docked copy
        // show only for food, fuel, general, scrip cards and privacy, so under rewards they stay
        // hidden until a subject is picked.
        subjectField?.isVisible = Res.string(R.string.rewards) == selectedCategory?.label
        currentEmailField?.isVisible = selectedCategory?.label ==
                Res.string(R.string.food) ||
                selectedCategory?.label == Res.string(R.string.fuel) ||
                selectedCategory?.label == Res.string(R.string.general) ||
                selectedCategory?.label == Res.string(R.string.scrip_cards) ||
                selectedCategory?.label == Res.string(R.string.privacy)
        commentField?.isVisible = selectedCategory?.label ==
                Res.string(R.string.food) ||
                selectedCategory?.label == Res.string(R.string.fuel) ||
                selectedCategory?.label == Res.string(R.string.general) ||
                selectedCategory?.label == Res.string(R.string.scrip_cards) ||
                selectedCategory?.label == Res.string(R.string.privacy)
        dockedEmailCopy?.isVisible = selectedCategory?.label ==
                Res.string(R.string.food) ||
                selectedCategory?.label == Res.string(R.string.fuel) ||
                selectedCategory?.label == Res.string(R.string.general) ||
                selectedCategory?.label == Res.string(R.string.scrip_cards) ||
                selectedCategory?.label == Res.string(R.string.privacy)

        // These labels must match the strings compared in handleRewardsCategoryViewVisibility,
        // isValid and submit, which match subjects by text.
        subjectField?.items =
            listOf(
                Res.string(R.string.contact_us_form_subject_name_update),
                Res.string(R.string.contact_us_form_subject_email_update),
                Res.string(R.string.contact_us_form_subject_new_rewards_cards),
                Res.string(R.string.contact_us_form_subject_missed_rewards),
                Res.string(R.string.contact_us_form_subject_payment),
                Res.string(R.string.contact_us_form_subject_other)
            )
        // The order matters: errors are cleared and fields reshown before selectedSubject changes,
        // and the host is notified last, so a host that reads getSelectedSubject sees the new
        // value.
        subjectField?.setTextChangedCallback {
            hideKeyboard()
            resetFieldsErrors()
            prePopulate()
            handleRewardsCategoryViewVisibility(it)
            selectedSubject = it
            callback?.onSubjectSelect()
        }
        // The receipt date is optional: with empty input isValid leaves dateField out of the
        // group, and once text is entered it is validated.
        dateField?.setMinimumYears(0)
        dateField?.shouldIgnoreEmptyState(true)
        // Each info icon opens the receipt dialog for its own field: date, store or ticket.
        dateField?.customEndIconDrawable(
            Res.drawable(R.drawable.ic_form_info)
        ) {
            openDialog(ReceiptInfo.DATE)
        }
        storeNumberField?.customEndIconDrawable(
            Res.drawable(R.drawable.ic_form_info)
        ) {
            openDialog(ReceiptInfo.STORE)
        }
        ticketNumberField?.customEndIconDrawable(
            Res.drawable(R.drawable.ic_form_info)
        ) {
            openDialog(ReceiptInfo.TICKET)
        }
        // Tapping the phone span opens the dialer with the help number filled in as a tel: URI;
        // ACTION_DIAL does not place the call itself.
        helpCopy?.text =
            SpannerUtil.Builder()
                .appendSpan(R.string.contact_us_form_help_copy)
                .appendSpan(
                    Res.string(R.string.contact_us_form_help_phone),
                    *arrayOf(OnClickSpanUtil {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL, Uri.parse(
                                    "tel:${Res.string(R.string.contact_us_form_help_phone)}"
                                )
                            )
                        )
                    })
                ).build()
        // LinkMovementMethod is what lets the clickable span receive taps in a plain TextView.
        helpCopy?.setLinksClickable(true)
        helpCopy?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the group from the last isValid call or setForm, not one built for the current
     * state.
     */
    fun getForm(): FormGroup = form

    override fun getLayoutRes(): Int = R.layout.fragment_contact_us_form

    fun getRewardsNumber(): String? = rewardsNumber

    fun getSelectedCategory(): CategoryItem? = selectedCategory

    fun getSelectedSubject(): String? = selectedSubject

    /**
     * Rebuilds the group first by category, then by subject, and validates it with errors shown
     * when asked. Example: under rewards with missed rewards and an empty date, only the comment
     * is checked; once a date is typed, the comment and the date are both checked. With no subject
     * picked it returns false.
     */
    override fun isValid(showErrors: Boolean): Boolean {
        form = when (selectedCategory?.label) {
            Res.string(R.string.food),
            Res.string(R.string.fuel),
            Res.string(R.string.general),
            Res.string(R.string.scrip_cards),
            Res.string(R.string.privacy) -> {
                FormGroup().apply {
                    commentField?.let { add(it) }
                }
            }

            else -> {
                when (selectedSubject) {
                    Res.string(R.string.contact_us_form_subject_name_update) -> {
                        FormGroup().apply {
                            newNameField?.let { add(it) }
                        }
                    }

                    Res.string(R.string.contact_us_form_subject_email_update) -> {
                        FormGroup().apply {
                            newEmailFields?.let { add(it) }
                        }
                    }

                    Res.string(R.string.contact_us_form_subject_new_rewards_cards) -> {
                        FormGroup().apply {
                            rewardsNumberField?.let { add(it) }
                        }
                    }

                    Res.string(R.string.contact_us_form_subject_missed_rewards) -> {
                        FormGroup().apply {
                            commentField?.let { add(it) }
                            if (dateField?.text?.isNotEmpty() == true) {
                                dateField?.let { add(it) }
                            }
                        }
                    }

                    Res.string(R.string.contact_us_form_subject_payment) -> {
                        FormGroup().apply {
                            commentField?.let { add(it) }
                        }
                    }

                    Res.string(R.string.contact_us_form_subject_other) -> {
                        FormGroup().apply {
                            commentField?.let { add(it) }
                        }
                    }

                    // No subject chosen yet: nothing can pass. An unrecognized subject validates
                    // the current form as is
                    else -> return selectedSubject != null && form.validate(showErrors, true)
                }
            }
        }

        return form.validate(showErrors, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement SubjectCallback leaves callback null
        // rather than throwing.
        callback = context as? SubjectCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step is flagged ready as soon as the view exists; input is checked separately, when
        // submit calls isValid.
        setReadyToContinue(true)
    }

    /**
     * Replacing the form from outside only matters while the subject is unrecognized, because isValid
     * rebuilds the form whenever a category or subject is set.
     */
    fun setForm(form: FormGroup) {
        this.form = form
    }

    /**
     * Replaces the card number that submit sends for the "other" subject; the rewards-number row
     * on screen is not updated.
     */
    fun setRewardsNumber(rewardsNumber: String?) {
        this.rewardsNumber = rewardsNumber
    }

    /**
     * Changes what isValid and submit use, but shown fields are not recomputed, and the next
     * prePopulate reloads the category from the arguments.
     */
    fun setSelectedCategory(selectedCategory: CategoryItem?) {
        this.selectedCategory = selectedCategory
    }

    /**
     * Unlike a pick in the subject field, this does not reshow fields or notify the callback.
     */
    fun setSelectedSubject(selectedSubject: String?) {
        this.selectedSubject = selectedSubject
    }

    /**
     * Validates with errors shown; on failure the callback is never invoked, so callers get no
     * value rather than a failure Result.
     */
    override fun submit(callback: ValueCallback<Result<FeedbackRequest>>) {
        if (isValid(true)) {
            val feedbackRequest = FeedbackRequest().apply {
                // The build number is the app's version name.
                buildNumber = BuildConfig.VERSION_NAME
                // Matched by label: the five named categories map to their codes, and any other
                // label, null included, falls to "KWIK_REWARDS".
                category =
                    when (selectedCategory?.label) {
                        Res.string(R.string.food) -> {
                            "FOOD"
                        }

                        Res.string(R.string.fuel) -> {
                            "FUEL"
                        }

                        Res.string(R.string.general) -> {
                            "GENERAL_OTHER"
                        }

                        Res.string(R.string.scrip_cards) -> {
                            "SCRIP_CARDS"
                        }

                        Res.string(R.string.privacy) -> {
                            "CONSUMER_PRIVACY_REQUEST"
                        }

                        else -> {
                            "KWIK_REWARDS"
                        }
                    }
                // For the five non-rewards categories the message is just the comment text.
                // Otherwise the branch first sets the subject code and then yields the comment
                // text as the message.
                message =
                    when (selectedCategory?.label) {
                        Res.string(R.string.food),
                        Res.string(R.string.fuel),
                        Res.string(R.string.general),
                        Res.string(R.string.scrip_cards),
                        Res.string(R.string.privacy) -> {
                            commentField?.getText()
                        }

                        else -> {
                            // Unmatched subjects fall to "OTHER" here; a null subject cannot reach
                            // this point because isValid has already returned false.
                            subject =
                                when (selectedSubject) {
                                    Res.string(R.string.contact_us_form_subject_name_update) -> {
                                        "NAME_UPDATE"
                                    }

                                    Res.string(R.string.contact_us_form_subject_email_update) -> {
                                        "EMAIL_UPDATE"
                                    }

                                    Res.string(R.string.contact_us_form_subject_new_rewards_cards) -> {
                                        "NEW_REWARDS_CARD"
                                    }

                                    Res.string(R.string.contact_us_form_subject_missed_rewards) -> {
                                        "MISSED_REWARD"
                                    }

                                    Res.string(R.string.contact_us_form_subject_payment) -> {
                                        "PAYMENT_BANKING"
                                    }

                                    else -> {
                                        "OTHER"
                                    }
                                }
                            // Each branch copies only the fields shown for its subject and ends
                            // with the comment text, which becomes the message.
                            when (selectedSubject) {
                                Res.string(R.string.contact_us_form_subject_name_update) -> {
                                    newName = newNameField?.getText()
                                    commentField?.getText()
                                }

                                Res.string(R.string.contact_us_form_subject_email_update) -> {
                                    newEmailAddress = newEmailFields?.getEmail()
                                    commentField?.getText()
                                }

                                Res.string(R.string.contact_us_form_subject_new_rewards_cards) -> {
                                    newRewardsNumber = rewardsNumberField?.getText()
                                    commentField?.getText()
                                }

                                Res.string(R.string.contact_us_form_subject_missed_rewards) -> {
                                    missedRewardName = rewardField?.getText()
                                    dateOnReceipt = dateField?.getText()
                                    storeNumber = storeNumberField?.getText()
                                    ticketNumber = ticketNumberField?.getText()
                                    commentField?.getText()
                                }

                                Res.string(R.string.contact_us_form_subject_payment) -> {
                                    commentField?.getText()
                                }

                                Res.string(R.string.contact_us_form_subject_other) -> {
                                    // The rewards number shown in the current-rewards-number row.
                                    kwikRewardsNumber = rewardsNumber
                                    commentField?.getText()
                                }

                                // Unrecognized subject: the message is left unset
                                else -> return@apply
                            }
                        }
                    }
            }

            // Reached only after a successful validation, and always with a success Result.
            callback.onReceiveValue(Result.success(feedbackRequest))
        }
    }
}

/** The form screen for one category; the category is read back from the "category" argument. */
fun contactUsFormFragment(category: CategoryItem) = ContactUsFormFragment().apply { arguments = android.os.Bundle().apply { putParcelable("category", category) } }
