// Stand-in for the Salesforce Marketing Cloud SDK's inbox manager (not served); its members come with the
// inbox's callers.
package com.salesforce.marketingcloud.messages.inbox

class InboxMessageManager
