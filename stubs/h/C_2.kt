// Stand-in for the short name the merged code (FeedbackDialog2) gives appcompat's AppCompatDialog.
package h

typealias C_2 = androidx.appcompat.app.AppCompatDialog
