// Stand-in for the DER writer (OkHttp's tls internals) under the name the merged code
// (ixrenia/UxFbWrapper's sequence codec) uses: what the elements are written to.
package D2

interface JsonOutput
