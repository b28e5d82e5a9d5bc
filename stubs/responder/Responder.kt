// Stand-in for Compose foundation's BringIntoViewResponder under the name the library copy
// compose/bringintoview uses (the scrolling container that would move a child into view).
package responder

interface Responder
