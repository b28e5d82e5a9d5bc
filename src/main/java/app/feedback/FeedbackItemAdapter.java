/*
 * Presents one server entity (a button, a form field or a privacy block) through the FeedbackState
 * getters that the feedback screen reads. Every getter switches on kind and casts source to the
 * matching entity, so a kind that does not fit the stored object throws ClassCastException on
 * first use. Fields carry most of the real data. Buttons and privacy blocks answer with fixed
 * placeholders, nulls or empty lists for properties they lack. Nested server types are converted
 * again on each call, so most reads build new result objects.
 */
package app.feedback;

import collectionutils.EmptyLists;
import collectionutils.ListUtils;
import errors.BranchError;
import feedback.shared.sdk.api.network.entities.Button;
import feedback.shared.sdk.api.network.entities.Field;
import feedback.shared.sdk.api.network.entities.FieldType;
import feedback.shared.sdk.api.network.entities.Image;
import feedback.shared.sdk.api.network.entities.ImagePosition;
import feedback.shared.sdk.api.network.entities.Messages;
import feedback.shared.sdk.api.network.entities.ModeType;
import feedback.shared.sdk.api.network.entities.Option;
import feedback.shared.sdk.api.network.entities.Privacy;
import feedback.shared.sdk.api.network.entities.PrivacyType;
import feedback.shared.sdk.api.network.entities.ScreenshotButtons;
import ratingconfig.RatingSettings;

import java.util.ArrayList;
import java.util.List;

// Adapts a Button (kind 0), a Field (kind 1) or a Privacy block (any other kind)
public final class FeedbackItemAdapter implements FeedbackState {
    /**
     * Every value other than 0 and 1 falls into the privacy branches, so no kind is rejected at
     * construction.
     */
    public final int kind;
    /**
     * Typed as Object so one class can hold all three entity types; each getter casts it according
     * to kind.
     */
    public final Object source;

    @Override
    public final FeedbackFieldImage getImageData() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                {
                    // A field without an image gets null. With an image, a missing position stays
                    // null, while alignment and image type are converted directly.
                    Image image = ((Field) this.source).getImage();
                    ImagePosition position;
                    return image != null
                            ? new FeedbackFieldImage(image.getSrc(),
                            (position = image.getPosition()) != null ? position.toFeedbackFieldImagePosition() : null,
                            image.getAlignment().toFeedbackFieldImageAlignment(),
                            image.getImageType().toFeedbackFieldImageType()) : null;
                }
            default:
                return null;
        }
    }

    @Override
    public final String getId() {
        switch (this.kind) {
            case 0:
                return ((Button) this.source).getId();
            case 1:
                return ((Field) this.source).getId();
            default:
                return "";
        }
    }

    @Override
    public final FeedbackFieldRequired getRequired() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                {
                    Field field = (Field) this.source;
                    // An absent required flag yields no requirement object at all. False, by
                    // contrast, yields an object marked not required, and a missing warning
                    // becomes empty text.
                    Boolean required = field.getRequired();
                    FeedbackFieldRequired fieldRequired;
                    if (required != null) {
                        boolean booleanValue = required;
                        String warning = field.getWarning();
                        String message = warning == null ? "" : warning;
                        fieldRequired = new FeedbackFieldRequired(message, booleanValue);
                    } else {
                        fieldRequired = null;
                    }
                    return fieldRequired;
                }
            default:
                {
                    Privacy privacy = (Privacy) this.source;
                    // A privacy block is required only when it is enabled and not of TEXT type.
                    // Enabled CHECKBOX_DISABLED gives true, enabled TEXT gives false, and a
                    // disabled block gives false with its warning still attached.
                    boolean enabled = privacy.getEnabled() && privacy.getType() != PrivacyType.TEXT;
                    String warningMessage = privacy.getWarningMessage();
                    return new FeedbackFieldRequired(warningMessage, enabled);
                }
        }
    }

    @Override
    public final RatingSettings getRatingConfig() {
        switch (this.kind) {
            case 0:
                // Buttons get a fixed 5-point scale with placeholder labels, the same result as
                // the privacy branch.
                return new RatingSettings(5, new RatingLabels("Negative Message", "Positive message"), 1);
            case 1:
                {
                    Field field = (Field) this.source;
                    FieldType type = field.getType();
                    FieldType npsType = FieldType.NPS;
                    RatingSettings ratingSettings = null;
                    Object value = null;
                    // NPS fields always get 11 points, whatever their ratingCount. Other fields
                    // use ratingCount, and a count of 0 returns null, meaning no rating. Labels
                    // are built only when messages exist: a STARS field with count 5 and no
                    // messages, for example, gets a 5-point scale with null labels.
                    if (type == npsType) {
                        Messages messages = field.getMessages();
                        if (messages != null) {
                            value = new RatingLabels(messages.getNegative(), messages.getPositive());
                        }
                        ratingSettings = new RatingSettings(11, value, 1);
                    } else {
                        if (field.getRatingCount() == 0) {
                            return ratingSettings;
                        }
                        int ratingCount = field.getRatingCount();
                        Messages messages = field.getMessages();
                        if (messages != null) {
                            value = new RatingLabels(messages.getNegative(), messages.getPositive());
                        }
                        ratingSettings = new RatingSettings(ratingCount, value, 1);
                    }
                    value = ratingSettings;
                    return ratingSettings;
                }
            default:
                return new RatingSettings(5, new RatingLabels("Negative Message", "Positive message"), 1);
        }
    }

    @Override
    public final SectionType getType() {
        switch (this.kind) {
            case 0:
                return SectionType.Button;
            case 1:
                {
                    FieldType type = ((Field) this.source).getType();
                    SectionType sectionType;
                    // Each server field type maps to the section of the same meaning; a type
                    // missing from this list throws BranchError(15) instead of picking a section.
                    switch (type) {
                        case HEADER:
                            sectionType = SectionType.Header;
                            break;
                        case TEXT:
                            sectionType = SectionType.Text;
                            break;
                        case COMMENT:
                            sectionType = SectionType.Comment;
                            break;
                        case SMILES:
                            sectionType = SectionType.Smiles;
                            break;
                        case EMAIL:
                            sectionType = SectionType.Email;
                            break;
                        case IMAGE:
                            sectionType = SectionType.Image;
                            break;
                        case RADIO_BUTTONS:
                            sectionType = SectionType.RadioButtons;
                            break;
                        case CHECK_BOXES:
                            sectionType = SectionType.CheckBoxes;
                            break;
                        case NPS:
                            sectionType = SectionType.Nps;
                            break;
                        case SCREENSHOT:
                            sectionType = SectionType.Screenshot;
                            break;
                        case RATING:
                            sectionType = SectionType.Rating;
                            break;
                        case STARS:
                            sectionType = SectionType.Stars;
                            break;
                        default:
                            throw new BranchError(15);
                    }
                    return sectionType;
                }
            default:
                return SectionType.Privacy;
        }
    }

    @Override
    public final String getDescription() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return ((Field) this.source).getDescription();
            // Privacy blocks report fixed placeholder text here and in getValue, while buttons
            // have no description.
            default:
                return "DescriptionValue";
        }
    }

    @Override
    public final FeedbackFieldEdit getInputConfig() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                {
                    Field field = (Field) this.source;
                    ModeType mode = field.getMode();
                    String empty = "";
                    int inputMode = 1;
                    FeedbackFieldEdit feedbackFieldEdit;
                    // An explicit mode wins: SINGLE gives input mode 1 and MULTI gives 2, with a
                    // missing placeholder turned into empty text. Without a mode, only EMAIL
                    // fields get an editor, always mode 1. A COMMENT field with no mode, for
                    // example, gets null and so no input config.
                    if (mode != null) {
                        switch (mode) {
                            case SINGLE:
                                break;
                            case MULTI:
                                inputMode = 2;
                                break;
                            default:
                                throw new BranchError(15);
                        }
                        String placeholder;
                        feedbackFieldEdit = new FeedbackFieldEdit(inputMode,
                                (placeholder = field.getPlaceholder()) != null ? placeholder : empty);
                    } else {
                        String placeholder;
                        feedbackFieldEdit = field.getType() == FieldType.EMAIL
                                ? new FeedbackFieldEdit(1, (placeholder = field.getPlaceholder()) != null ? placeholder : empty)
                                : null;
                    }
                    return feedbackFieldEdit;
                }
            default:
                return null;
        }
    }

    @Override
    public final String getValue() {
        switch (this.kind) {
            case 0:
                // Buttons and fields pass their server value through unchanged, while privacy
                // blocks give a fixed placeholder.
                return ((Button) this.source).getValue();
            case 1:
                return ((Field) this.source).getValue();
            default:
                return "TextValue";
        }
    }

    public FeedbackItemAdapter(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final FeedbackFieldScreenshot getScreenshotButtons() {
        switch (this.kind) {
            case 0:
                // Buttons and privacy blocks get the same fixed pair of default labels, create
                // first and upload second, in the order the field branch uses.
                return new FeedbackFieldScreenshot("\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0441\u043a\u0440\u0438\u043d\u0448\u043e\u0442",
                        "\u041f\u0440\u0438\u043a\u0440\u0435\u043f\u0438\u0442\u044c \u0441\u043a\u0440\u0438\u043d\u0448\u043e\u0442");
            case 1:
                {
                    ScreenshotButtons buttons = ((Field) this.source).getButtons();
                    // A field without screenshot buttons gets null rather than the default labels.
                    return buttons != null ? new FeedbackFieldScreenshot(buttons.getCreate(), buttons.getUpload()) : null;
                }
            default:
                return new FeedbackFieldScreenshot("\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0441\u043a\u0440\u0438\u043d\u0448\u043e\u0442",
                        "\u041f\u0440\u0438\u043a\u0440\u0435\u043f\u0438\u0442\u044c \u0441\u043a\u0440\u0438\u043d\u0448\u043e\u0442");
        }
    }

    @Override
    public final List getOptions() {
        switch (this.kind) {
            case 0:
                return EmptyLists.EMPTY;
            case 1:
                {
                    Iterable options = ((Field) this.source).getOptions();
                    List list;
                    if (options != null) {
                        // Capacity comes from ListUtils.sizeOrDefault, with 10 as its fallback; it
                        // only presizes the list.
                        ArrayList optionList = new ArrayList<>(ListUtils.sizeOrDefault(options, 10));
                        list = optionList;
                        // i is each option's zero-based position, so options [a, b] become
                        // positions 0 and 1. A negative i can only come from int overflow, which
                        // goes to ListUtils.throwIndexOverflow instead of producing a negative
                        // position.
                        int i = 0;
                        for (Object item : options) {
                            int next = i + 1;
                            if (i < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            Option option = (Option) item;
                            // A missing exceptional flag counts as false.
                            Boolean exceptional;
                            optionList.add(new FeedbackFieldOption(option.getId(), option.getValue(), i,
                                    (exceptional = option.getExceptional()) != null ? exceptional.booleanValue() : false));
                            i = next;
                        }
                    } else {
                        // Null options give EmptyLists.EMPTY rather than a new list.
                        list = EmptyLists.EMPTY;
                    }
                    return list;
                }
            default:
                return EmptyLists.EMPTY;
        }
    }

    @Override
    public final PrivacyConfig getPrivacy() {
        switch (this.kind) {
            case 0:
                // Only privacy blocks carry a privacy config; buttons and fields return null.
                return null;
            case 1:
                return null;
            default:
                {
                    Privacy privacy = (Privacy) this.source;
                    PrivacyConfig privacyConfig;
                    // A disabled block gets no config at all. An enabled one maps CHECKBOX_ENABLED
                    // to mode 1, CHECKBOX_DISABLED to 2 and TEXT to 3, and any other type throws
                    // BranchError(15). Declaration and pages come straight from the privacy block.
                    if (!privacy.getEnabled()) {
                        privacyConfig = null;
                    } else {
                        PrivacyType type = privacy.getType();
                        int mode = 1;
                        switch (type) {
                            case CHECKBOX_ENABLED:
                                break;
                            case CHECKBOX_DISABLED:
                                mode = 2;
                                break;
                            case TEXT:
                                mode = 3;
                                break;
                            default:
                                throw new BranchError(15);
                        }
                        privacyConfig = new PrivacyConfig(mode, privacy.getDeclaration(), privacy.getPrivacyPages());
                    }
                    return privacyConfig;
                }
        }
    }
}
