/*
 * The fourteen kinds of feedback form field, from Header through Stars.
 */
package app.feedback;

public enum SectionType {
    Header,
    Text,
    Comment,
    Smiles,
    Email,
    Image,
    RadioButtons,
    CheckBoxes,
    Nps,
    Screenshot,
    Rating,
    Privacy,
    Button,
    Stars
}
