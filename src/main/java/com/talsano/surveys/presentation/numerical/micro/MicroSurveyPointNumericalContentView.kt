/*
 * Shows a numerical rating question in a compact form: a header, one clickable item per answer,
 * optional left and right legend labels and a comment field. applyTheme must run before bind,
 * because bind builds the answer items and those read the stored theme objects. bind picks a
 * vertical or horizontal layout and builds the answer items, restoring the selection and comment
 * text from a Bundle. getCurrentUiState writes the selection and comment text to a Bundle, and
 * getAnswer turns them into a SurveyAnswer list. refreshAnswer rebinds a single item and relies on
 * orderedAnswers matching the container's child order.
 */
package com.talsano.surveys.presentation.numerical.micro

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.widget.MicroQuestionHeader
import com.talsano.surveys.presentation.widget.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import unnamed.BackgroundFactory
import unnamed.BindingData
import unnamed.FontStyle
import unnamed.KeyboardHelper
import unnamed.Placement
import unnamed.StateHolder
import unnamed.TypefaceProvider
import unnamed.ActionConsumer
import unnamed.AnswerClickListener
import unnamed.shouldSkipKeyboard

class MicroSurveyPointNumericalContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val header: MicroQuestionHeader
    private val answersHost: FrameLayout
    private val leftLabel: TextView
    private val rightLabel: TextView
    private val commentField: MicroTalsanoCommentField

    /**
     * Set only in bind; until then the surveyPoint and surveyPointSettings getters throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingData: BindingData
    /**
     * Set in applyTheme together with colorScheme and read while items are styled, so theming has
     * to happen before bind.
     */
    private lateinit var viewDependencies: StateHolder
    private lateinit var colorScheme: ColorScheme
    private lateinit var answerContainer: LinearLayout
    /**
     * Holds the answers in the same order as the children of answerContainer, so an index in this
     * list is also a child index.
     */
    private lateinit var orderedAnswers: List<QuestionPointAnswer>

    var commentFieldText: String = ""
        private set
    var onAnswerSelected: ActionConsumer? = null
    var onValidationStateUpdate: Placement? = null
    var selectedAnswer: QuestionPointAnswer? = null
    /**
     * Read by setupAnswerItemView and bindAnswerView to choose between the vertical and horizontal
     * label ids.
     */
    private var vertical = false

    private val surveyPoint: SurveyQuestionSurveyPoint get() = bindingData.qSurveyPoint
    /**
     * The cast throws ClassCastException if the survey point carries settings of another type.
     */
    private val surveyPointSettings get() = surveyPoint.settings as SurveyPointNumericalSettings

    init {
        val view = inflate(context, R.layout.view_micro_survey_point_numerical_content, this)
        with(view) {
            header = findViewById(R.id.view_micro_survey_point_numerical_content_header)
            answersHost = findViewById(R.id.view_micro_survey_point_numerical_content_answers_host)
            leftLabel = findViewById(R.id.view_micro_question_legend_label_left)
            rightLabel = findViewById(R.id.view_micro_question_legend_label_right)
            commentField = findViewById(R.id.view_micro_survey_point_numerical_content_comment_field)
        }
    }

    /**
     * Must run after vertical has been updated, or the label lookup uses the other layout's id and
     * returns null.
     */
    private fun setupAnswerItemView(root: View) {
        val labelId = if (vertical) {
            R.id.item_micro_numerical_vertical_label
        } else {
            R.id.item_micro_numerical_horizontal_label
        }
        
        val labelView = root.findViewById<TextView>(labelId)
        val dependencies = viewDependencies.typefaceProvider as TypefaceProvider

        labelView.typeface = dependencies.getTypeface(root.context, FontStyle.REGULAR)
        labelView.setTextColor(colorScheme.getAnswer())
    }

    private fun setupAsLegendText(view: TextView) {
        val dependencies = viewDependencies.typefaceProvider as TypefaceProvider
        
        view.typeface = dependencies.getTypeface(view.context, FontStyle.REGULAR)
        view.setTextColor(colorScheme.getAnswer())
    }

    private fun setupList(savedInstanceState: Bundle?) {
        // Vertical only when there are strictly more than MIN_ANSWERS_FOR_VERTICAL_ORIENTATION
        // answers and the screen is not wide: 6 answers on a narrow screen go vertical, 5 go
        // horizontal, and a wide screen always stays horizontal.
        val localVertical = surveyPoint.answers.size > MIN_ANSWERS_FOR_VERTICAL_ORIENTATION &&
            !getResources().getBoolean(R.bool.isWideScreen)
        
        val contentLayout = when (localVertical) {
            true -> R.layout.view_micro_survey_point_numerical_answers_vertical
            else -> R.layout.view_micro_survey_point_numerical_answers_horizontal
        }
        
        // Clears the previous answers layout so that binding again does not stack a second one.
        answersHost.removeAllViews()
        LayoutInflater.from(context).inflate(
            contentLayout,
            answersHost,
            true
        )
        answerContainer = answersHost.findViewById(R.id.view_micro_survey_point_numerical_content_container)
        // The vertical layout lists the answers in reverse order
        orderedAnswers = when (localVertical) {
            // asReversed gives a reversed view over the same list instead of a copy.
            true -> surveyPoint.answers.asReversed()
            else -> surveyPoint.answers
        }
        // The selection is restored before the items are bound, so bindAnswerView can mark the
        // restored answer as selected.
        selectedAnswer = restoreSelectedAnswer(savedInstanceState)
        // Assigned before the loop because the item setup and binding calls below read it.
        vertical = localVertical
        
        orderedAnswers.forEachIndexed { index, answer ->
            val isVert = localVertical
            val layoutId = when (isVert) {
                true -> R.layout.item_micro_numerical_vertical
                else -> R.layout.item_micro_numerical_horizontal
            }
            // Inflating with the container as parent but without attaching yields LinearLayout
            // params that can be adjusted; the item is added at the end of the loop.
            val itemView = LayoutInflater.from(context).inflate(
                layoutId,
                answerContainer,
                false
            )
            setupAnswerItemView(itemView)
            bindAnswerView(itemView, answer)
            if (!localVertical) {
                // Half the spacing on each inner side, none on the outer edges
                val itemSpacingResId = R.dimen.talsano_micro_question_numerical_horizontal_item_spacing
                // Example with a spacing of 16 px and 4 answers: the first item gets margins 0/8,
                // the middle ones 8/8 and the last 8/0. A single answer is both first and last and
                // gets 0/0.
                var itemSpacing = getResources().getDimensionPixelSize(itemSpacingResId)
                var startSpacing = itemSpacing / 2
                val last = index
                when (last == 0) {
                    true -> startSpacing = 0
                    else -> Unit
                }
                var endSpacing = itemSpacing / 2
                val last2 = index
                val lastIndex = orderedAnswers.size - 1
                when (last2 == lastIndex) {
                    true -> endSpacing = 0
                    else -> Unit
                }
                // Top and bottom margins are written back unchanged; only the start and end
                // margins change.
                val currentParams = itemView.layoutParams as LinearLayout.LayoutParams
                var topMargin = currentParams.topMargin
                var bottomMargin = currentParams.bottomMargin
                currentParams.marginStart = startSpacing
                currentParams.topMargin = topMargin
                currentParams.marginEnd = endSpacing
                currentParams.bottomMargin = bottomMargin
                itemView.layoutParams = currentParams
            }
            answerContainer.addView(itemView)
        }
    }

    /**
     * Vertical items show the full description as their text. Horizontal items show only
     * possibleAnswer and put the full description in contentDescription. The click listener gets
     * this view and the answer.
     */
    fun bindAnswerView(
        itemView: View,
        answer: QuestionPointAnswer
    ) {
        val labelId = if (vertical) R.id.item_micro_numerical_vertical_label else R.id.item_micro_numerical_horizontal_label
        val labelView = itemView.findViewById<TextView>(labelId)
        val selected = selectedAnswer == answer
        
        itemView.isSelected = selected
        // The background is rebuilt on every bind, so after refreshAnswer it matches the new
        // selected state.
        itemView.background = BackgroundFactory.create(itemView.context, colorScheme, selected)
        
        when (vertical) {
            true -> {
                labelView.text = buildAnswerDescription(answer)
            }
            else -> {
                labelView.text = answer.possibleAnswer
                labelView.contentDescription = buildAnswerDescription(answer)
            }
        }
        
        itemView.setOnClickListener(AnswerClickListener(this, answer))
    }

    /**
     * Requires applyTheme to have been called first; setupList must run before the legend code
     * because it sets vertical.
     */
    fun bind(bindingData: BindingData, savedInstanceState: Bundle?) {
        this.bindingData = bindingData
        header.bind(bindingData.headerData)
        setupList(savedInstanceState)
        
        val labelText = surveyPointSettings.leftText ?: ""
        leftLabel.text = labelText
        // Legends are hidden in the vertical layout, where buildAnswerDescription already adds the
        // left and right texts to the first and last item labels.
        val leftVisibility = if (vertical) {
            View.GONE
        } else {
            when (labelText.isBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
        leftLabel.visibility = leftVisibility
        
        val rightText = surveyPointSettings.rightText ?: ""
        rightLabel.text = rightText
        val rightVisibility = when (vertical) {
            true -> View.GONE
            else -> when (rightText.isBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
        rightLabel.visibility = rightVisibility
        
        // Falls back to an empty comment when there is no Bundle or no stored text.
        commentFieldText = savedInstanceState?.getString(CURRENT_COMMENT_TEXT_KEY) ?: ""
        
        val commentLabel = surveyPointSettings.commentLabel ?: ""
        commentField.setLabel(commentLabel)
        
        val hint = bindingData.commentHint
        // Only an empty hint is replaced by the default placeholder; a hint made of spaces is kept
        // as it is.
        when (hint.length == 0) {
            true -> getResources().getString(R.string.talsano_input_text_placeholder)
            else -> hint
        }.let(commentField::setInputHint)
        
        val isCommentEnabled = bindingData.isCommentEnabled()
        val selectedAnswerRestored = restoreSelectedAnswer(savedInstanceState)
        // Visibility depends on the selection restored from the Bundle, not on the current
        // selectedAnswer.
        when (isCommentEnabled && selectedAnswerRestored != null) {
            true -> View.VISIBLE
            else -> View.GONE
        }.let(commentField::setVisibility)
        
        // The callback keeps commentFieldText in step with typing, so getCurrentUiState and
        // toSurveyAnswer see the latest text.
        commentField.setCommentText(
            commentFieldText,
            this@MicroSurveyPointNumericalContentView::onCommentChanged
        )
    }

    private fun onCommentChanged(text: String) {
        commentFieldText = text
    }

    /**
     * Returns null when there is no Bundle or no stored id, and also when the stored id matches
     * none of the current answers.
     */
    fun restoreSelectedAnswer(savedInstanceState: Bundle?): QuestionPointAnswer? {
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ANSWER_ID_KEY)) {
            val answerId = savedInstanceState.getLong(SELECTED_ANSWER_ID_KEY)
            
            return surveyPoint.answers.find { it.id == answerId }
        }
        
        return null
    }

    /**
     * The comment becomes null when it is blank or comments are disabled; for example, "  " is
     * sent as null.
     */
    fun toSurveyAnswer(selectedAnswer: QuestionPointAnswer): SurveyAnswer {
        val normalizedComment = commentFieldText
            .takeIf { text -> text.isNotBlank() && bindingData.isCommentEnabled() }
        return SurveyAnswer().also {
            it.questionAnswerId = selectedAnswer.id
            it.answer = selectedAnswer.possibleAnswer
            it.comment = normalizedComment
        }
    }

    // Waits briefly before opening the keyboard on the comment field
    suspend fun scheduleCommentFocus(view: MicroSurveyPointNumericalContentView) {
        // When the context says to skip the keyboard, this returns at once without waiting.
        when (view.context.shouldSkipKeyboard()) {
            true -> return
            else -> Unit
        }
        // If the calling coroutine is cancelled during the wait, the keyboard is not shown.
        delay(250)
        KeyboardHelper.showKeyboard(view.commentField)
    }

    /**
     * First and last are taken from surveyPoint.answers in its original order, whatever the
     * display order. With ids 1 to 5, leftText "Bad" and rightText "Good": answer 1 gives "1 -
     * Bad", answer 5 gives "5 - Good" and answer 3 gives "3". A null possibleAnswer becomes "".
     */
    fun buildAnswerDescription(item: QuestionPointAnswer): String {
        var possibleAnswer = item.possibleAnswer ?: ""
        val id = item.id
        
        val firstAnswerId = surveyPoint.answers.firstOrNull()?.id
        val settings = surveyPointSettings
        var index = id
        var leftText = firstAnswerId
        val isFirst = index == leftText
        
        return when (isFirst) {
            true -> {
                val text = settings.leftText.takeUnless {it.isNullOrBlank()
                }
                when (text == null) {
                    true -> possibleAnswer
                    else -> "$possibleAnswer - $text"
                }
            }
            else -> {
                val lastAnswerId = surveyPoint.answers.lastOrNull()?.id
                index = id
                leftText = lastAnswerId
                when (index == leftText) {
                    true -> {
                        val text = settings.rightText.takeUnless {it.isNullOrBlank()
                        }
                        when (text == null) {
                            true -> possibleAnswer
                            else -> "$possibleAnswer - $text"
                        }
                    }
                    else -> possibleAnswer
                }
            }
        }
    }

    /**
     * Stores the dependencies and colors that setupList and bindAnswerView use later, then themes
     * the static child views.
     */
    fun applyTheme(dependencies: StateHolder, colorScheme: ColorScheme) {
        this.viewDependencies = dependencies
        this.colorScheme = colorScheme
        header.applyTheme(dependencies, colorScheme)
        setupAsLegendText(leftLabel)
        setupAsLegendText(rightLabel)
        commentField.applyTheme(dependencies, colorScheme)
    }

    fun refreshAnswer(updatedAnswer: QuestionPointAnswer) {
        // An answer that is not in the list gives index -1; getChildAt returns null for that, so
        // the method returns without binding.
        val indexOf = orderedAnswers.indexOf(updatedAnswer)
        val itemView = answerContainer.getChildAt(indexOf)
        when (itemView == null) {
            true -> return
            else -> Unit
        }
        bindAnswerView(itemView, updatedAnswer)
    }

    fun getAnswer(): List<SurveyAnswer> {
        // Returns an empty list when nothing is selected, otherwise a list with exactly one
        // answer.
        return selectedAnswer?.let(::toSurveyAnswer)?.let { listOf(it) }.orEmpty()
    }

    fun getCurrentUiState(): Bundle {
        return Bundle().apply {
            val currentAnswer = selectedAnswer
            // The key is written only when there is a selection, so restoreSelectedAnswer returns
            // null instead of reading a default id of 0.
            currentAnswer?.let { putLong(SELECTED_ANSWER_ID_KEY, currentAnswer.id) }
            putString(CURRENT_COMMENT_TEXT_KEY, commentFieldText)
        }
    }

    companion object {
        private const val MIN_ANSWERS_FOR_VERTICAL_ORIENTATION = 5
        private const val SELECTED_ANSWER_ID_KEY = "SELECTED_ANSWER_ID"
        private const val CURRENT_COMMENT_TEXT_KEY = "COMMENT_FIELD_TEXT"
    }
}
