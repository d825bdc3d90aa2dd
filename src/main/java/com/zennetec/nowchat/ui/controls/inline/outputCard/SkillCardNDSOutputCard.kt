package com.zennetec.nowchat.ui.controls.inline.outputCard

import javax.inject.Inject

/**
 * Skill cards with template SkillCardNDS render exactly like QACardNDS cards.
 */
internal class SkillCardNDSOutputCard @Inject constructor() : QACardNDSOutputCard() {
    companion object {
        const val TEMPLATE_NAME = "SkillCardNDS"
    }
}
